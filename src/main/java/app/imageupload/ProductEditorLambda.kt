/*
 * Bundles many unrelated zero-argument callbacks into one class. A constructor stores up to three
 * captured values in state, text and items, plus a caseIndex, and invoke() branches on caseIndex
 * to decide how to cast and use them. The form branches edit a DataEntryViewModel and list state:
 * select a section, add or remove a list entry, or submit the product and advance the pager. Other
 * branches drive Compose layout, drawing, bring-into-view scrolling, popup updates and OkHttp
 * certificate cleaning. Since each captured value's meaning depends on its branch, a constructor's
 * argument order must match the casts in the branch it selects.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.imageupload

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import com.misavik.massrofistoreowners.models.Product.Product
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.compose.runtime.collection.MutableVector
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import androidx.lifecycle.viewModelScope
import app.util.compat.NamedCall
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.tls.CertificateChainCleaner

class ProductEditorLambda : Lambda<Any?>, Function0<Any?> {

    /**
     * Selects the branch of invoke(). Constructors set it to 4, 14, 16 or a caller-given value,
     * and any value not matched by 0 to 15 falls to the last branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * state, text and items are untyped captures whose type is fixed by the branch. In branch 4,
     * for example, state is the DataEntryViewModel, text the new section and items the section
     * list, while in branch 13 state is a CertificatePinner.
     */
    @JvmField
    val state: Any?

    @JvmField
    val text: Any?

    @JvmField
    val items: Any?

    constructor(viewModel: DataEntryViewModel?, newSection: String?, sections: List<*>?) : super(0) {
        // Always selects branch 4, so invoking it records newSection as the selected section.
        caseIndex = 4
        state = viewModel
        text = newSection
        items = sections
    }

    /**
     * Every cast is unchecked, so a capture of the wrong type for its branch fails with
     * ClassCastException at the cast. Branches 7, 8, 9, 13 and 15 return a computed value, and
     * branches 0 to 6, 10, 11, 12 and 14 return Unit.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Calls the two-argument callback in state only when the name is non-empty and the
                // list has at least one entry. Otherwise it does nothing.
                val name = text as String
                if (name.length > 0 && (items as List<Any>).isNotEmpty()) {
                    (state as Function2<String, List<Any>, Any?>).invoke(name, items as List<Any>)
                }
                return Unit
            }

            1 -> {
                val textState = state as MutableState<Any?>
                if ((textState.value as String).length > 0) {
                    // Appends the typed text to a new list, so items ["red"] and text "blue" give
                    // ["red", "blue"]. The callback in text receives that list and the field is
                    // then cleared to "", so empty input adds nothing.
                    val updated = (items as List<String>) + (textState.value as String)
                    (text as kotlin.jvm.functions.Function1<Any, Unit>).invoke(updated)
                    textState.value = ""
                }
                return Unit
            }

            2 -> {
                // Copies every entry not equal to text, so all duplicates go at once: ["a", "b",
                // "a"] with text "a" yields ["b"]. The callback in state gets the new list, and
                // items itself is left unchanged.
                val result = ArrayList<Any?>()
                for (item in items as Iterable<*>) {
                    if (item != text) {
                        result.add(item)
                    }
                }
                (state as kotlin.jvm.functions.Function1<Any, Unit>).invoke(result)
                return Unit
            }

            3 -> {
                // The current page is read once, so the launches below and the pager scroll all
                // act on the page shown when invoked.
                val pagerState = text as PagerState
                val page = pagerState.currentPage
                val viewModel = items as DataEntryViewModel
                // Page 0 submits a product built from the form. Page 2 launches the page-two
                // action. Other pages launch nothing here.
                when (page) {
                    0 -> {
                        // The id comes from the product being edited and is null when none is
                        // loaded. Each numeric field that fails to parse becomes 0.0, so price
                        // "12.5" gives 12.5 and "abc" gives 0.0.
                        val newProduct = Product(
                            (viewModel.product.value as Product?)?.id,
                            viewModel.name.value as String,
                            (viewModel.selectedId.value as Number).toInt(),
                            viewModel.maxQuantity.value as String,
                            viewModel.idFlow.value as String,
                            (viewModel.price.value as String).toDoubleOrNull() ?: 0.0,
                            (viewModel.cost.value as String).toDoubleOrNull() ?: 0.0,
                            (viewModel.discount.value as String).toDoubleOrNull() ?: 0.0,
                            viewModel.description.value as String
                        )
                        // Runs SubmitProductLambda on Dispatchers.IO in the view model's scope
                        // rather than in the scope held in state.
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = SubmitProductLambda(viewModel, newProduct, null))
                    }

                    2 -> {
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = PageTwoLambda(viewModel, null))
                    }
                }
                // The pager scroll is launched for every page, after any launch above.
                (state as CoroutineScope).launch(block = StepForward(pagerState))
                return Unit
            }

            4 -> {
                val viewModel = state as DataEntryViewModel
                val newSection = text as String
                viewModel.selectedSection.value = newSection
                // selectedId is the position of newSection in the list, so "s2" in ["s1", "s2",
                // "s3"] gives 1. A section missing from the list gives -1, per List.indexOf.
                viewModel.selectedId.value =
                    (items as List<*>).indexOf(newSection)
                // loading is cleared only after both the section and its index are stored.
                viewModel.loading.value = false
                return Unit
            }

            5 -> {
                // The shape is read by name from the object in items. The outline is sized to the
                // current draw area and layout direction, and is handed back by writing it into
                // the ObjectRef in text for the caller to read.
                val shape: Shape = NamedCall.field(items!!, "shape") as Shape
                val drawScope: DrawScope = state as ContentDrawScope
                val outline = shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
                (text as Ref.ObjectRef<Outline>).element = outline
                return Unit
            }

            6 -> {
                val node = text as ContentInViewNode
                val requests = NamedCall.field(node, "bringIntoViewRequests")!!
                // Resume every queued request whose bounds are already visible
                while ((NamedCall.field(requests, "requests") as MutableVector<*>).isNotEmpty()) {
                    // The vector is fetched by name again on each pass, so removals made below are
                    // seen by the next loop check.
                    val vector = NamedCall.field(requests, "requests") as MutableVector<*>
                    if (vector.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Requests are taken from the end. The loop stops at the first one with
                    // non-null bounds that fail the isMaxVisible check, leaving it and all earlier ones
                    // queued. Null bounds count as resumable.
                    val last = vector.size - 1
                    val bounds = (vector.content[last] as ContentInViewNode.Request).currentBounds.invoke() as Rect?
                    if (bounds != null && !(NamedCall.callDeclared(node.javaClass, node, "isMaxVisible-O0kMr_c", bounds, node.viewportSize.packedValue) as Boolean)) {
                        break
                    }
                    (vector.removeAt(vector.size - 1) as ContentInViewNode.Request).continuation.resumeWith(Result.success(Unit))
                }
                // trackingFocusedChild is cleared only after the focused child's bounds pass the
                // same isMaxVisible check.
                if (NamedCall.field(node, "trackingFocusedChild") as Boolean) {
                    // getFocusedChildBounds is called only while tracking is on. A null result
                    // leaves tracking on.
                    val focused = NamedCall.callDeclared(node.javaClass, node, "getFocusedChildBounds") as Rect?
                    if (focused != null && NamedCall.callDeclared(node.javaClass, node, "isMaxVisible-O0kMr_c", focused, node.viewportSize.packedValue) as Boolean) {
                        NamedCall.setField(node, "trackingFocusedChild", false)
                    }
                }
                // After the queue and focus tracking are updated, the scroll delta computed with
                // the BringIntoViewSpec in state becomes the new value of the animation state in
                // items.
                val offset = NamedCall.callDeclared(node.javaClass, node, "calculateScrollDelta", state as BringIntoViewSpec) as Float
                (items as UpdatableAnimationState).value = offset
                return Unit
            }

            7 -> {
                // Builds a fresh item provider from the current interval content, with a
                // key-to-index map limited to the list state's nearest range.
                val current = (text as State<*>).value as LazyListIntervalContent
                val listState = items as LazyListState
                val keyIndexMap = NearestRangeKeyIndexMap(
                    listState.nearestRange,
                    current
                )
                val scope = state as LazyItemScopeImpl
                return LazyListItemProviderImpl(listState, current, scope, keyIndexMap)
            }

            8 -> {
                // Content and mapper are read from their State holders, and the count from the
                // function in state, at call time, so each call reflects the latest values. The
                // interval content is created by class name through NamedCall.create.
                val content = (text as State<*>).value as Function4<Any?, Any?, Any?, Any?, Any?>
                val mapper = (items as State<*>).value as Function1<*, *>
                val count = ((state as Function0<*>).invoke() as Number).toInt()
                return NamedCall.create("androidx.compose.foundation.pager.PagerLayoutIntervalContent", content, mapper, count)
            }

            9 -> {
                val node = text as BringIntoViewResponderNode
                val coordinates = items as LayoutCoordinates
                // The child's bounds in this node's coordinates, while both are attached.
                val rect = if (!node.isAttached || !coordinates.isAttached) null else (state as Function0<Rect?>).invoke()
                    ?.let { it.translate(node.requireLayoutCoordinates().localBoundingBoxOf(coordinates, false).topLeft) }
                // For example, child bounds (0, 0, 10, 10) whose box sits at (5, 20) in this node
                // become (5, 20, 15, 30) before the responder maps them for the parent. A detached
                // node or a null rect gives null.
                return if (rect != null) node.responder.calculateRectForParent(rect) else null
            }

            10 -> {
                val measureDelegate = text as LayoutNodeLayoutDelegate.MeasurePassDelegate
                // Places the children of the layout node behind measureDelegate, keeping each
                // child's place order and alignment-line flags in step with this placement.
                val layoutNodeOfDelegate = (measureDelegate.innerCoordinator as NodeCoordinator).layoutNode
                val layoutDelegate = layoutNodeOfDelegate.layoutDelegate
                // The children are walked four times, and the order matters. First, placeOrder moves to
                // previousPlaceOrder, placeOrder is reset to Int.MAX_VALUE, measuredByParent entry 2 becomes 3. Next, getMeasureResult().placeChildren() runs. Then
                // children whose placeOrder is still Int.MAX_VALUE get markSubtreeAsNotPlaced(). Last, previousUsedDuringParentLayout takes usedDuringParentLayout, which
                // was cleared before placeChildren().
                NamedCall.setField(layoutDelegate, "nextChildPlaceOrder", 0)
                val firstChildren = layoutNodeOfDelegate._children
                val firstCount = firstChildren.size
                if (firstCount > 0) {
                    val content = firstChildren.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        NamedCall.setField(child, "previousPlaceOrder", child.placeOrder)
                        // Int.MAX_VALUE marks a child as not yet placed in this pass, and the
                        // third loop relies on it to find children left out.
                        NamedCall.setField(child, "placeOrder", Int.MAX_VALUE)
                        if (child.measuredByParent == LayoutNode.UsageByParent.InLayoutBlock) {
                            child.measuredByParent = LayoutNode.UsageByParent.NotUsed
                        }
                    } while (++index < firstCount)
                }
                val secondChildren = layoutNodeOfDelegate._children
                val secondCount = secondChildren.size
                if (secondCount > 0) {
                    val content = secondChildren.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        child.alignmentLines.usedDuringParentLayout = false
                    } while (++index < secondCount)
                }
                // The lookahead is read before placement and read again afterwards, so the reset
                // loop follows the state after placeChildren().
                val lookahead: LookaheadDelegate? = (measureDelegate.innerCoordinator as NodeCoordinator).lookaheadDelegate
                val parentDelegate = state as LayoutNodeLayoutDelegate
                // With a lookahead present, each child's isPlacingForAlignment copies the parent's value before placeChildren()
                // and is always reset to false afterwards.
                if (lookahead != null) {
                    val placingForAlignment = lookahead.isPlacingForAlignment
                    val children = (NamedCall.field(parentDelegate, "layoutNode") as LayoutNode).children
                    val size = children.size
                    for (i in 0 until size) {
                        val childLookahead: LookaheadDelegate? = (children[i] as LayoutNode).nodes.innerCoordinator.lookaheadDelegate
                        // Children without a lookahead delegate are left unchanged.
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = placingForAlignment
                        }
                    }
                }
                (items as NodeCoordinator).measureResult.placeChildren()
                if ((measureDelegate.innerCoordinator as NodeCoordinator).lookaheadDelegate != null) {
                    val children = (NamedCall.field(parentDelegate, "layoutNode") as LayoutNode).children
                    val size = children.size
                    for (i in 0 until size) {
                        val childLookahead: LookaheadDelegate? = (children[i] as LayoutNode).nodes.innerCoordinator.lookaheadDelegate
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = false
                        }
                    }
                }
                val layoutNode = layoutNodeOfDelegate
                val thirdChildren = layoutNode._children
                val thirdCount = thirdChildren.size
                if (thirdCount > 0) {
                    val content = thirdChildren.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        // For example, previous 3 with current Int.MAX_VALUE marks the subtree not
                        // placed. Previous and current both Int.MAX_VALUE means the child was not
                        // placed last time either, so nothing is done.
                        val previous = child.previousPlaceOrder
                        val current = child.placeOrder
                        // Children that were placed before but not during this pass
                        if (previous != current && current == Int.MAX_VALUE) {
                            NamedCall.callDeclared(child.javaClass, child, "markSubtreeAsNotPlaced")
                        }
                    } while (++index < thirdCount)
                }
                val fourthChildren = layoutNode._children
                val fourthCount = fourthChildren.size
                if (fourthCount > 0) {
                    val content = fourthChildren.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        val alignmentLines = child.alignmentLines
                        // Runs only after placeChildren(), so previousUsedDuringParentLayout
                        // records whether this placement read the child's alignment lines.
                        alignmentLines.previousUsedDuringParentLayout = alignmentLines.usedDuringParentLayout
                    } while (++index < fourthCount)
                }
                return Unit
            }

            11 -> {
                // Draws the draw modifiers of the NodeCoordinator in text onto the canvas in
                // items, passing the optional graphics layer from state.
                val canvas = items as Canvas
                val layer = state as GraphicsLayer?
                NamedCall.callDeclared(NodeCoordinator::class.java, text, "drawContainedDrawModifiers", canvas, layer)
                return Unit
            }

            12 -> {
                // Detaches both listeners from the compose view: the attach-state listener in
                // items and the pooling-container listener in state.
                val view: View = text as AbstractComposeView
                view.removeOnAttachStateChangeListener(items as View.OnAttachStateChangeListener)
                val listener = state as PoolingContainerListener
                view.removePoolingContainerListener(listener)
                return Unit
            }

            13 -> {
                val cleaner: CertificateChainCleaner? = (state as CertificatePinner).certificateChainCleaner
                // text holds the hostname passed to clean.
                val peerCertificates = items as List<Certificate>
                // With no chain cleaner, the peer certificates pass through unchanged. Every entry
                // must be an X509Certificate, or the map throws ClassCastException.
                val certificates = cleaner?.clean(peerCertificates, text as String) ?: peerCertificates
                return (certificates as Iterable<*>).map { it as X509Certificate }
            }

            14 -> {
                // Pushes the action in items, the popup's current properties read by name, an
                // empty string and the layout direction in state back into the PopupLayout.
                val action = items as Function0<*>
                val target = state as LayoutDirection
                (text as PopupLayout).updateParameters(action as (() -> Unit)?, NamedCall.field(text, "properties") as PopupProperties, "", target)
                return Unit
            }

            15 -> {
                val cleaner: CertificateChainCleaner? = (text as CertificatePinner).certificateChainCleaner
                // The host comes from the Address in state, and the result is whatever clean
                // returns for the handshake's peer chain.
                val chain = (items as Handshake).peerCertificates
                // Unlike branch 13, a null cleaner throws NullPointerException here instead of
                // falling back.
                return cleaner!!.clean(chain, (state as Address).url.host)
            }

            else -> {
                // Taken for caseIndex 16 and any other unmatched value. Swaps the composer's
                // change list, reader and node-count overrides for the values captured here.
                val composer = text as ComposerImpl
                val changeList = NamedCall.field(composer, "changeListWriter")!!
                val changes = items as ChangeList
                val reader = state as SlotReader
                // Each replaced field is saved first and restored in a finally block, inner fields
                // before outer ones, so the composer and change list writer get back their
                // previous values however the body exits.
                val previousChanges = NamedCall.field(changeList, "changeList")
                try {
                    NamedCall.setField(changeList, "changeList", changes)
                    val previousReader = NamedCall.field(composer, "reader")
                    val previousNodeCountOverrides = NamedCall.field(composer, "nodeCountOverrides")
                    val previousNodeCountVirtualOverrides = NamedCall.field(composer, "nodeCountVirtualOverrides")
                    // Both override fields stay null while the captured reader is in place.
                    NamedCall.setField(composer, "nodeCountOverrides", null)
                    NamedCall.setField(composer, "nodeCountVirtualOverrides", null)
                    try {
                        NamedCall.setField(composer, "reader", reader)
                        val previousImplicitRootStart = NamedCall.field(changeList, "implicitRootStart")
                        try {
                            NamedCall.setField(changeList, "implicitRootStart", false)
                            throw NullPointerException()
                        } finally {
                            NamedCall.setField(changeList, "implicitRootStart", previousImplicitRootStart)
                        }
                    } finally {
                        NamedCall.setField(composer, "reader", previousReader)
                        NamedCall.setField(composer, "nodeCountOverrides", previousNodeCountOverrides)
                        NamedCall.setField(composer, "nodeCountVirtualOverrides", previousNodeCountVirtualOverrides)
                    }
                } finally {
                    NamedCall.setField(changeList, "changeList", previousChanges)
                }
            }
        }
    }

    /**
     * Selects branch 14, with the popup in text, the action in items and the layout direction in
     * state.
     */
    internal constructor(receiver: PopupLayout?, action: Function0<*>?, tag: String?, target: LayoutDirection?) : super(0) {
        caseIndex = 14
        text = receiver
        items = action
        state = target
    }

    /**
     * Stores first, second and third as text, items and state. A call whose second argument is
     * typed List and third String resolves to the next constructor instead, which stores them in a
     * different order.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        text = first
        items = second
        state = third
    }

    /**
     * Stores receiver in state, list in items and value in text, the layout branches 0 and 2 read.
     * ProductPagerContent creates branch 2 this way, with its callback as receiver.
     */
    constructor(receiver: Any?, list: List<*>?, value: String?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        state = receiver
        items = list
        text = value
    }

    /**
     * Selects 16, which falls to the last branch of invoke(). The reference is not stored.
     */
    internal constructor(composer: ComposerImpl?, changes: ChangeList?, reader: SlotReader?, reference: MovableContentStateReference?) : super(0) {
        caseIndex = 16
        text = composer
        items = changes
        state = reader
    }
}
