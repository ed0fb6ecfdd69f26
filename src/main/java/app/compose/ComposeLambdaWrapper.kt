/*
 * Carries the bodies of many small composable, measure and gesture lambdas in one class, with
 * caseIndex choosing which body runs and payload and extra holding what that body captured. The
 * composable cases take a Composer and a changed-bits integer and return early when the group can
 * be skipped. Otherwise they call into Compose UI, foundation or material, reaching members
 * private to those libraries by name through NamedCall or Class.forName. popupContent and
 * overlayContent each emit one layout node and compose their content inside it. boxWithConstraints
 * builds a second instance with case 7 for its subcomposed slot, so one case can lead into another
 * through a new instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.FabPlacement
import androidx.compose.material.LocalFabPlacement
import androidx.compose.material.LocalTypography
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import app.animation.FormattedText
import app.imageupload.composeIn
import app.util.compat.NamedCall
import kotlinx.coroutines.channels.Channel

/** The composer's skipping flag, read as the compiled lambdas read it. */
private fun Composer.isSkipping(): Boolean = skipping

/**
 * Two-argument lambda whose arguments, captured values and result all depend on caseIndex. The
 * types of payload and extra are fixed only by the casts inside the chosen case, so a caseIndex
 * paired with the wrong captured values fails with ClassCastException on its first call. Any index
 * above 16 runs actionButton.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaWrapper(
    @JvmField val caseIndex: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    // Each case is a separate lambda body sharing this class.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> popupContent(p1, p2)
        1 -> dragDelta(p1, p2)
        2 -> itemContent(p1, p2)
        3 -> lazyMeasure(p1, p2)
        4 -> saveableHolderContent(p1, p2)
        5 -> scrollDelta(p1, p2)
        6 -> reusableContent(p1, p2)
        7 -> boxContent(p1, p2)
        8 -> boxWithConstraints(p1, p2)
        9 -> animationFrame(p1, p2)
        10 -> styledRowContent(p1, p2)
        11 -> rowContent(p1, p2)
        12 -> snackbarHostContent(p1, p2)
        13 -> fabPlacementContent(p1, p2)
        14 -> dropdownBoxContent(p1, p2)
        15 -> overlayContent(p1, p2)
        16 -> textContent(p1, p2)
        else -> actionButton(p1, p2)
    }

    /**
     * Case 0 is the content of a compose-ui PopupLayout: payload is the layout and extra is a
     * State holding the content lambda. It emits one node carrying semantics, a size callback and
     * an alpha that hides the node until a position can be calculated, then composes the State's
     * content inside that node.
     */
    private fun popupContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        // The low two bits of changed decide skipping. Content in this class is invoked with 6,
        // and 6 and 3 is 2, so such a call skips the whole group whenever the composer reports
        // that it may. Any value whose low bits differ from 2 always runs the body. The same test
        // opens every composable case below.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val semanticsModifier = Modifier.semantics(false, PropertyReceiverAction.popupSemantics)
        val popupLayout = payload as PopupLayout
        val layoutChanged = composer.changedInstance(popupLayout)
        // The size callback is kept in this group's slot and rebuilt only when a different
        // PopupLayout instance arrives, so recompositions keep handing onSizeChanged the same
        // function object.
        var positionCallback = composer.rememberedValue()
        if (layoutChanged || positionCallback === Composer.Empty) {
            positionCallback = PopupCallback(popupLayout, 1)
            composer.updateRememberedValue(positionCallback)
        }
        val modifier = semanticsModifier.onSizeChanged(positionCallback as (IntSize) -> Unit).alpha(
            if (popupLayout.canCalculatePosition) 1.0f else 0.0f,
        )
        // The content is wrapped as a tracked composable lambda under a fixed key, so the composer
        // can restart that lambda by itself.
        val content = composableLambda(composer, 606497925, true, ContentComposable(extra as State<*>, 2))
        // SimpleStack's measure policy is a private singleton object, fetched through its INSTANCE
        // field by reflection on every composition.
        val measurePolicy = Class.forName("androidx.compose.ui.window.AndroidPopup_androidKt\$SimpleStack\$1").getField("INSTANCE").get(null) as MeasurePolicy
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // Node emission keeps a fixed order: start the node, create it on first insert or reuse
        // the existing one, set the measure policy, locals, key hash and modifier, compose the
        // content so its nodes become children, then end the node. Content composed after endNode
        // would be attached to the parent instead.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is cached in a slot and applied to the node only on insert or when the
        // cached value differs, so an unchanged hash costs no node update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        content.invoke(composer, 6)
        composer.endNode()
        return Unit
    }

    /**
     * Case 1 is a drag callback: payload is a VelocityTracker, extra a DragGestureNode, p1 the
     * pointer change and p2 the drag offset. The offset is unpacked to its packed long and boxed
     * again as a new Offset for the DragDelta event. trySend never suspends, so a full or closed
     * channel rejects the event without blocking the gesture.
     */
    private fun dragDelta(p1: Any?, p2: Any?): Any {
        val change = p1 as PointerInputChange
        val delta = (p2 as Offset).packedValue
        // Velocity is recorded before the delta is queued. If the node has no channel, the
        // delta is dropped, but the velocity sample is still kept.
        (payload as VelocityTracker).addPointerInputChange(change)
        (NamedCall.call(DragGestureNode::class.java, null, "access\$getChannel\$p", extra) as Channel<Any?>?)?.trySend(DragEvent.DragDelta(Offset(delta)))
        return Unit
    }

    /**
     * Case 2 is the content of one lazy-layout item: payload is the content factory and extra is
     * its cached item content. It checks the cached index against the current provider, composes
     * the item at that index, and ties a DisposableEffect to the item key.
     */
    private fun itemContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val factory = payload as LazyLayoutItemContentFactory
        val provider = factory.itemProvider.invoke() as LazyLayoutItemProvider
        // The cached content class is private to compose-foundation, so its members are reached by name.
        val cached = extra!!
        var index = NamedCall.callDeclared(cached.javaClass, cached, "getIndex") as Int
        val count = provider.itemCount
        val key = NamedCall.callDeclared(cached.javaClass, cached, "getKey")
        // The stored index is re-resolved from the key when the items have moved.
        if (index >= count || provider.getKey(index) != key) {
            index = provider.getIndex(key)
            // A failed lookup (-1) leaves the cached index unchanged.
            if (index != -1) {
                NamedCall.setField(cached, "index", index)
            }
        }
        // With no index the item is not composed. The two replace groups use different keys, so
        // switching between present and absent replaces the group's contents instead of reusing
        // them.
        if (index != -1) {
            composer.startReplaceGroup(-660479623)
            NamedCall.call(Class.forName("androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt"), null, "access\$SkippableItem-JVlU9Rs", provider, NamedCall.call(LazyLayoutItemContentFactory::class.java, null, "access\$getSaveableStateHolder\$p", factory), index, key, composer, 0)
        } else {
            composer.startReplaceGroup(-660272047)
        }
        composer.endReplaceGroup()
        val cachedChanged = composer.changedInstance(cached)
        var disposer = composer.rememberedValue()
        // The disposer is kept per cached-content instance and passed as the body of a
        // DisposableEffect keyed on the item key, so the effect restarts only when the key
        // changes.
        if (cachedChanged || disposer === Composer.Empty) {
            disposer = NamedCall.create("androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory\$CachedItemContent\$createContentLambda\$1\$1\$1", cached)
            composer.updateRememberedValue(disposer)
        }
        NamedCall.call(Class.forName("androidx.compose.runtime.EffectsKt"), null, "DisposableEffect", key, disposer, composer, 0)
        return Unit
    }

    /**
     * Case 3 is the measure lambda of a lazy layout. It wraps the subcompose scope in a
     * LazyLayoutMeasureScopeImpl over the factory in payload and hands that scope, with the
     * constraints, to the measure function in extra. The constraints are unboxed from p2 and boxed
     * again before the call. The result must be a MeasureResult, or the cast throws.
     */
    private fun lazyMeasure(p1: Any?, p2: Any?): Any {
        val subcomposeScope = p1 as SubcomposeMeasureScope
        val constraints = (p2 as Constraints).value
        val measureScope = LazyLayoutMeasureScopeImpl(payload as LazyLayoutItemContentFactory, subcomposeScope)
        val boxedConstraints = Constraints(constraints)
        return (extra as (Any?, Any?) -> Any?).invoke(measureScope, boxedConstraints) as MeasureResult
    }

    /**
     * Case 4 composes a saveable state holder, stores it into the wrapper object in payload, and
     * then runs the content in extra with that wrapper as its first argument and 0 as its changed
     * bits.
     */
    private fun saveableHolderContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        composer.startReplaceGroup(-796080049)
        // The saved holder gets the parent registry from the local on every composition, before it
        // is published as the wrapped holder and before the content runs.
        val holder = NamedCall.call(
            Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderKt"), null, "rememberSaveableStateHolder",
            composer,
            0,
        ) as SaveableStateHolder
        composer.endReplaceGroup()
        val wrapper = payload!!
        // The holder is set on the wrapper before the content runs, so the content never sees a
        // wrapper without a holder during this composition.
        NamedCall.callDeclared(wrapper.javaClass, wrapper, "setWrappedHolder", holder)
        (extra as (Any?, Any?, Any?) -> Any?).invoke(wrapper, composer, 0)
        return Unit
    }

    /**
     * Case 5 is a per-frame scroll callback: p1 is the animated value, payload holds the value
     * consumed so far and extra is the ScrollScope. Example: previous 10 and value 25 give a delta
     * of 15. If scrollBy consumes 12, previous becomes 22, so a next value of 30 gives a delta of
     * 8, which includes the 3 left unconsumed before.
     */
    private fun scrollDelta(p1: Any?, p2: Any?): Any {
        val value = (p1 as kotlin.Number).toFloat()
        val previous = payload as Ref.FloatRef
        val delta = value - previous.element
        val consumed = (extra as ScrollScope).scrollBy(delta)
        previous.element += consumed
        return Unit
    }

    /**
     * Case 6 shows or deactivates the content in extra according to the active state read from
     * payload.
     */
    private fun reusableContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        // Reading State.value during composition subscribes this scope, so a change in the active
        // state recomposes this case. A value other than a Boolean fails the cast.
        val visible = (NamedCall.callDeclared(payload!!.javaClass, payload, "getActiveState") as State<*>).value as kotlin.Boolean
        // The reusable group is keyed on visibility. Hidden content is deactivated to the group end
        // rather than composed, and whether visibility changed is passed along with it.
        composer.startReusableGroup(207, visible)
        val visibleChanged = composer.changed(visible)
        composer.startReplaceGroup(-869707859)
        if (visible) {
            (extra as (Any?, Any?) -> Any?).invoke(composer, 0)
        } else {
            composer.deactivateToEndGroup(visibleChanged)
        }
        composer.endReplaceGroup()
        composer.endReusableGroup()
        return Unit
    }

    /**
     * Case 7 is built by boxWithConstraints: payload is the user content and extra is the
     * BoxWithConstraintsScope passed to that content as its receiver.
     */
    private fun boxContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        (payload as (Any?, Any?, Any?) -> Any?).invoke(extra as BoxWithConstraintsScope, composer, 0)
        return Unit
    }

    /**
     * Case 8 is the measure lambda of BoxWithConstraints: payload is the MeasurePolicy and extra
     * is the content. On each measure pass it builds a scope holding the incoming constraints,
     * subcomposes the content through a new case 7 instance, and measures the resulting children
     * with the policy under the same constraints.
     */
    private fun boxWithConstraints(p1: Any?, p2: Any?): Any? {
        val subcomposeScope = p1 as SubcomposeMeasureScope
        val constraints = (p2 as Constraints).value
        val boxState = NamedCall.create("androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl", subcomposeScope, constraints)
        // A single Unit slot id means every measure pass composes into the same subcomposition
        // instead of opening a new one.
        val slotId = Unit
        val content = ComposeLambdaWrapper(
            caseIndex = 7,
            payload = extra as (Any?, Any?, Any?) -> Any?,
            extra = boxState,
        )
        val measurables: List<Measurable> = subcomposeScope.subcompose(
            slotId,
            composableLambdaInstance(-1945019079, true, content) as @Composable () -> Unit,
        )
        return with(payload as MeasurePolicy) { subcomposeScope.measure(
            measurables,
            Constraints(constraints),
        ) }
    }

    /**
     * Case 9 is a per-frame callback of an anchored-drag animation. It first drags to value with
     * the given velocity and only then writes value into the FloatRef in extra, so the ref holds
     * the last value that was reached.
     */
    private fun animationFrame(p1: Any?, p2: Any?): Any {
        val value = (p1 as kotlin.Number).toFloat()
        val velocity = (p2 as kotlin.Number).toFloat()
        (payload as AnchoredDragScope).dragTo(value, velocity)
        (extra as Ref.FloatRef).element = value
        return Unit
    }

    /**
     * Case 10 provides the material button text style from the current Typography and composes the
     * button's inner row content. That content is built by class name from the padding in payload
     * and the content in extra.
     */
    private fun styledRowContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        NamedCall.call(Class.forName("androidx.compose.material.TextKt"), null, "ProvideTextStyle",
            (composer.consume(LocalTypography) as Typography).button,
            composableLambda(
                composer, -630330208, true,
                NamedCall.create("androidx.compose.material.ButtonKt\$Button\$2\$1\$1", payload as PaddingValues, extra),
            ),
            composer,
            48,
        )
        return Unit
    }

    /**
     * Case 11 runs the content in payload with the RowScope in extra as its receiver.
     */
    private fun rowContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        (payload as (Any?, Any?, Any?) -> Any?).invoke(extra as RowScope, composer, 0)
        return Unit
    }

    /**
     * Case 12 hands the snackbar host state of the ScaffoldState in extra to the host content in
     * payload.
     */
    private fun snackbarHostContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        // The host state is read from the ScaffoldState on every composition, so the content
        // always receives the state's current host.
        val snackbarHostState = (extra as ScaffoldState).snackbarHostState
        (payload as (Any?, Any?, Any?) -> Any?).invoke(snackbarHostState, composer, 0)
        return Unit
    }

    /**
     * Case 13: payload is the FabPlacement and extra is the content that runs with that placement
     * provided.
     */
    private fun fabPlacementContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        // The Scaffold's FAB placement is provided to the bottom bar through a composition local.
        NamedCall.call(Class.forName("androidx.compose.runtime.CompositionLocalKt"), null, "CompositionLocalProvider",
            LocalFabPlacement.provides(payload as FabPlacement),
            extra as (Any?, Any?) -> Any?,
            composer,
            8,
        )
        return Unit
    }

    /**
     * Case 14 runs the content in payload with the ExposedDropdownMenuBoxScope in extra as its
     * receiver.
     */
    private fun dropdownBoxContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val boxScope = extra as ExposedDropdownMenuBoxScope
        (payload as (Any?, Any?, Any?) -> Any?).invoke(boxScope, composer, 0)
        return Unit
    }

    /**
     * Case 15 follows the same node-building steps as popupContent, but for material's
     * exposed-dropdown popup. Its layout, size callback and SimpleStack policy are all reached by
     * class name, and extra is a State holding the content.
     */
    private fun overlayContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val semanticsModifier = Modifier.semantics(false, PropertyReceiverAction.popupSemantics)
        // compose-material's PopupLayout is private to it, so its members are reached by name.
        val overlay = payload!!
        val overlayChanged = composer.changedInstance(overlay)
        var positionCallback = composer.rememberedValue()
        if (overlayChanged || positionCallback === Composer.Empty) {
            positionCallback = NamedCall.create("androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt\$ExposedDropdownMenuPopup\$popupLayout\$1\$1\$1\$2\$1", overlay)
            composer.updateRememberedValue(positionCallback)
        }
        // The alpha is 1f only once the popup position can be calculated.
        val modifier = semanticsModifier.onSizeChanged(positionCallback as (IntSize) -> Unit).alpha(
            if (NamedCall.callDeclared(overlay.javaClass, overlay, "getCanCalculatePosition") as kotlin.Boolean) 1.0f else 0.0f,
        )
        // Same content wrapping as in the popup case, but under its own fixed key.
        val content = composableLambda(composer, 1347607057, true, ContentComposable(extra as State<*>, 4))
        val measurePolicy = Class.forName("androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt\$SimpleStack\$1").getField("INSTANCE").get(null) as MeasurePolicy
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        content.invoke(composer, 6)
        composer.endNode()
        return Unit
    }

    /**
     * Case 16 shows FormattedText built from the two strings in payload and extra with an empty
     * argument array, handing that block to composeIn together with this composer.
     */
    private fun textContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val formatArgs = arrayOf<Any>()
        composeIn(composer) { FormattedText(payload as String, extra as String, *formatArgs) }
        return Unit
    }

    private fun actionButton(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        // This case is an app button whose text, callback and state classes (defaults.DefaultContents,
        // callbacks.IndexedCallback, runtime.StateHolder) the tree does not hold, and nothing builds it:
        // they are named, not written, so reaching it fails with the missing class's name.
        val icon = Class.forName("defaults.DefaultContents").getField("content").get(null)
        val args = payload as Array<Any?>
        val argsChanged = composer.changedInstance(args)
        var onClick = composer.rememberedValue()
        if (argsChanged || onClick === Composer.Empty) {
            onClick = NamedCall.create("callbacks.IndexedCallback", 22, extra, args)
            composer.updateRememberedValue(onClick)
        }
        NamedCall.call(Class.forName("androidx.compose.material.FloatingActionButtonKt"), null, "ExtendedFloatingActionButton-wqdebIU",
            icon,
            onClick as () -> Any?,
            null,
            null,
            null,
            null,
            0L,
            0L,
            null,
            composer,
            6,
            508,
        )
        return Unit
    }
}
