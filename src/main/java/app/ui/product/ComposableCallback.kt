/*
 * Runs one of seventeen behaviours on each two-argument call, chosen by kind, with the receiver
 * taken from target by a cast. Kinds 0, 1, 2, 9, 12, 13 and 14 act as composable bodies that take
 * a Composer and changed flags, then either skip to the group end or emit content. Kinds 3 to 8,
 * 10 and 11 handle scrolling, paging, selection, dragging, layer drawing, alignment, text
 * inclusion and transform origins. Kinds 15 and 16 and every other value receive a set of snapshot
 * changes and pass it on to a Recomposer, a SendChannel or a SnapshotStateObserver. Library
 * members are reached by name through NamedCall, so renaming any of them breaks the matching kind
 * at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.product

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.foundation.text.selection.hasSelection
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.LocalColors
import android.content.Context
import android.graphics.RectF
import androidx.compose.material.LocalTypography
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import com.misavik.massrofistoreowners.models.Product.PropertyValue
import com.misavik.massrofistoreowners.ui.fragments.camera.CameraFragment
import androidx.compose.runtime.collection.ScatterSetWrapper
import app.util.compat.NamedCall
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.camera.ui.CameraFragmentToggle
import app.camera.ui.CameraScreen
import app.camera.ui.CameraUriLogger
import app.imageupload.PickImageAction
import app.imageupload.ProductEditorLambda
import app.imageupload.ProductScreenCallbacks
import app.imageupload.composeIn
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/** Two-argument callbacks for composition, gestures, layout and snapshot observation, selected by [kind]. */
class ComposableCallback(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The meaning of p1 and p2 and of the return value depends on kind, and a wrong argument type
     * for the chosen kind fails with ClassCastException at the first cast.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Kinds 0 to 2 test bits 0xb and kinds 9 and 12 to 14 test bits 3; skipping also
                // needs composer.skipping to be true.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    // Skipping keeps what the last composition emitted for this group, so the text
                    // is not built again.
                    composer.skipToGroupEnd()
                } else {
                    // A null value is shown as empty text.
                    val value = (target as PropertyValue).value
                    // body2 is read through consume, so the text uses the typography in effect at
                    // this point of the composition.
                    val style = composer.consume(LocalTypography).body2
                    composeIn(composer) { Text(value ?: "", Modifier.padding(8f.dp), style = style) }
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val context = composer.consume(LocalContext) as Context
                    val fragment = target as CameraFragment
                    // CameraScreen.show receives two CameraFragmentToggle callbacks made from the
                    // same fragment with kinds 0 and 1, together with CameraUriLogger, the
                    // composer and the flags value 6.
                    CameraScreen.show(
                        CameraUriLogger,
                        CameraFragmentToggle(fragment, 0),
                        CameraFragmentToggle(fragment, 1),
                        composer,
                        6,
                    )
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button background is the theme's secondary colour, read from LocalColors
                    // before the button is emitted.
                    val background = composer.consume(LocalColors).secondary
                    composeIn(composer) {
                        // A click runs PickImageAction, which wraps the launcher held in target,
                        // and the button's icon comes from ProductScreenCallbacks.addIcon.
                        FloatingActionButton(
                            PickImageAction(target as ManagedActivityResultLauncher<String, *>), backgroundColor = background,
                            content = ProductScreenCallbacks.addIcon,
                        )
                    }
                }
                return Unit
            }
            3 -> {
                // p1 and p2 are the horizontal and vertical amounts of scroll, and they are
                // combined into one Offset that is sent as user input.
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val node = target as androidx.compose.ui.Modifier.Node
                val logic = NamedCall.field(node, "scrollingLogic") as ScrollingLogic
                // The scroll is launched on the node's coroutine scope, so true is returned at
                // once, without waiting for the scroll to finish.
                node.coroutineScope.launch { logic.scroll { scrollBy(Offset(x, y), NestedScrollSource.UserInput) } }
                return true
            }
            4 -> {
                // Only p2 is read as the requested page, and p1 is ignored.
                val index = (p2 as Number).toInt()
                val state = target as PagerState
                // The index is kept within the page range before it becomes the current page.
                val page = if (state.pageCount > 0) index.coerceIn(0, state.pageCount - 1) else 0
                // setCurrentPage is called by name on the pager's scrollPosition object. For
                // example, with pageCount 5, index 7 becomes page 4 and index -1 becomes page 0,
                // and an empty pager always gets page 0.
                NamedCall.field(state, "scrollPosition").let { NamedCall.callDeclared(it.javaClass, it, "setCurrentPage", page) }
                return Unit
            }
            5 -> {
                // p1 is ignored, and the offset is read from p2 as a Long, so an Int argument is
                // widened.
                val offset = (p2 as Number).toLong()
                // The offset is returned only when the registrar has a selection for it; otherwise null.
                return if ((target as SelectionRegistrar).hasSelection(offset)) offset else null
            }
            6 -> {
                // p1 is ignored, and the Offset in p2 goes unchanged to the observer's onDrag.
                val position = (p2 as Offset)
                (target as TextDragObserver).onDrag(position)
                return Unit
            }
            7 -> {
                val canvas = p1 as Canvas
                // The layer may be null, and it is captured together with the canvas in
                // ProductEditorLambda kind 11, which is used only when the node is placed.
                val layer = p2 as GraphicsLayer?
                val coordinator = target as NodeCoordinator
                val skipped: Boolean
                // lastLayerDrawingWasSkipped ends up true exactly when the node is not placed and nothing was drawn.
                if (coordinator.layoutNode.isPlaced) {
                    // requireOwner is reached only for placed nodes.
                    val snapshotObserver = coordinator.layoutNode.requireOwner().snapshotObserver
                    // Drawing runs through the snapshot observer, so reads made in ProductEditorLambda
                    // are tracked against the coordinator with onCommitAffectingLayer.
                    snapshotObserver.observeReads(coordinator, NamedCall.staticField(NodeCoordinator::class.java.name, "onCommitAffectingLayer") as (NodeCoordinator) -> Unit, ProductEditorLambda(coordinator, canvas, layer, 11) as () -> Unit)
                    skipped = false
                } else {
                    skipped = true
                }
                // The flag is written by name on every call, whichever branch ran, so it always
                // reflects the most recent draw attempt.
                NamedCall.setField(coordinator, "lastLayerDrawingWasSkipped", skipped)
                return Unit
            }
            8 -> {
                val size = (p1 as IntSize)
                val direction = p2 as LayoutDirection
                // A zero-size item is aligned inside the space given by p1, so the result is the
                // point the alignment picks within that space. For example, Alignment.Center in
                // 100×40 gives IntOffset(50, 20).
                return (target as Alignment).align(IntSize.Zero, size, direction)
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // When not skipped, the view's own Content composable is emitted inside this
                    // group.
                    composeIn(composer) { (target as AbstractComposeView).Content() }
                }
                return Unit
            }
            10 -> {
                // Both RectFs are converted with toComposeRect before isIncluded receives them.
                val first = (p1 as RectF).toComposeRect()
                val second = (p2 as RectF).toComposeRect()
                // The Boolean from isIncluded is returned unchanged.
                return (target as TextInclusionStrategy).isIncluded(first, second)
            }
            11 -> {
                // Computes where the middle of the overlap between inner and outer lies, as
                // fractions of inner's width and height, and stores the result as a
                // TransformOrigin in target.
                val outer = p1 as IntRect
                val inner = p2 as IntRect
                val innerLeft = inner.left
                val outerRight = outer.right
                // vertical keeps its starting value of 1.0 only when inner lies wholly above
                // outer, that is, when inner.bottom is at or above outer.top.
                var vertical = 1.0f
                val horizontal: Float
                if (innerLeft < outerRight) {
                    val innerRight = inner.right
                    val outerLeft = outer.left
                    if (innerRight <= outerLeft) {
                        // If inner lies wholly to the left of outer, the horizontal fraction is
                        // 1.0.
                        horizontal = 1.0f
                    } else if (innerRight - innerLeft != 0) {
                        val max = Math.max(outerLeft, innerLeft)
                        // The overlap midpoint is measured from inner.left and divided by inner's
                        // width, and integer division rounds the midpoint toward zero first. For
                        // example, with outer (0,0,100,100) and inner (50,0,150,100), the midpoint
                        // is (100+50)/2 = 75, which gives (75-50)/100 = 0.25.
                        horizontal = ((Math.min(outer.right, innerRight) + max) / 2 - innerLeft).toFloat() / (innerRight - inner.left)
                    } else {
                        // A zero-width inner gives 0, so the division by width is never reached.
                        horizontal = 0.0f
                    }
                } else {
                    // If inner starts at or beyond outer.right, the horizontal fraction is 0.
                    horizontal = 0.0f
                }
                val innerTop = inner.top
                val outerBottom = outer.bottom
                if (innerTop < outerBottom) {
                    val innerBottom = inner.bottom
                    val outerTop = outer.top
                    if (innerBottom > outerTop) {
                        if (innerBottom - innerTop != 0) {
                            val max = Math.max(outerTop, innerTop)
                            // Same midpoint rule as the horizontal case. With the example
                            // rectangles, (100+0)/2 - 0 = 50 over a height of 100 gives 0.5, so
                            // the stored origin is (0.25, 0.5).
                            vertical = ((Math.min(outerBottom, innerBottom) + max) / 2 - innerTop).toFloat() / (innerBottom - innerTop)
                        } else {
                            vertical = 0.0f
                        }
                    }
                } else {
                    // If inner starts at or below outer.bottom, the vertical fraction is 0.
                    vertical = 0.0f
                }
                // Both fractions are packed into one TransformOrigin, which replaces whatever
                // target held before.
                val packed = TransformOrigin(horizontal, vertical)
                (target as MutableState<Any?>).value = packed
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    (target as Function3<Any?, Any?, Any?, Any?>).invoke(modifier, composer, 54)
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The snackbar message is shown as plain text with the default style.
                    composeIn(composer) { Text((target as SnackbarData).message) }
                }
                return Unit
            }
            14 -> {
                // Nothing is composed for this kind, and only the low two bits of p2 and
                // composer.skipping decide the outcome.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }
            15 -> {
                // p1 is a set of changed objects, and p2 is not read.
                val changes = p1 as Set<*>
                val recomposer = target as Recomposer
                // Invalidations are gathered under recomposer.stateLock, and the continuation is resumed
                // only after the lock is released.
                val continuation = synchronized(NamedCall.field(recomposer, "stateLock")!!) {
                    // Changes are recorded only when the state is Idle or comes after Idle in
                    // Recomposer.State order. A state that comes earlier drops the set and gives
                    // no continuation.
                    if (((NamedCall.field(recomposer, "_state") as MutableStateFlow<*>).value as Recomposer.State).compareTo(Recomposer.State.Idle) >= 0) {
                        val invalidations = NamedCall.field(recomposer, "snapshotInvalidations") as MutableScatterSet<Any>
                        // For a ScatterSetWrapper set, the backing table is walked directly rather than
                        // through an iterator.
                        if (changes is ScatterSetWrapper<*>) {
                            // set is read by name from the wrapper, which gives direct access to
                            // its elements and metadata arrays.
                            val set = NamedCall.field(changes, "set") as ScatterSet<*>
                            val elements = set.elements
                            val metadata = set.metadata
                            // lastIndex is the last metadata word that is scanned, so a metadata
                            // array shorter than two words scans nothing.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var word = metadata[i]
                                    // Groups of eight slots that are all empty or deleted are skipped.
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // slots is 8 for every word before lastIndex and 7 for the
                                        // word at lastIndex. For example, with lastIndex 2, words
                                        // 0 and 1 scan eight slots each and word 2 scans seven.
                                        val slots = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until slots) {
                                            // A slot's element is read only when the low byte of
                                            // the current word is below 128. Shifting the word
                                            // right by 8 then moves the next slot's byte into
                                            // place.
                                            if ((word and 0xffL) < 128L) {
                                                // The element index is the word index times eight
                                                // plus the slot position within the word.
                                                val element = elements[(i shl 3) + j]
                                                // Runtime 1.7 records every changed element.
                                                if (element != null) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        // A word with fewer than eight slots is the last one, so
                                        // the walk ends after it.
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in changes) {
                                if (element == null) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // deriveStateLocked() runs with the lock held, and its nullable result is the continuation
                        // resumed below.
                        NamedCall.callDeclared(recomposer.javaClass, recomposer, "deriveStateLocked") as CancellableContinuation<Unit>?
                    } else {
                        // Below Idle the lock is still taken, but invalidations is left unchanged
                        // and nothing is resumed.
                        null
                    }
                }
                // A null result from deriveStateLocked means no resume happens, and a non-null
                // continuation is always resumed with Unit.
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            16 -> {
                // An empty set, or a set holding only nulls, sends nothing.
                val changes = p1 as Set<*>
                if (changes is ScatterSetWrapper<*>) {
                    val set = NamedCall.field(changes, "set") as ScatterSet<*>
                    val elements = set.elements
                    val metadata = set.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var word = metadata[i]
                            // Groups of eight slots that are all empty or deleted are skipped.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val slots = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // Stops at the first qualifying element and passes the
                                        // whole set to trySend exactly once.
                                        if (element != null) {
                                            (target as SendChannel<Any?>).trySend(changes)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // A wrapped set with no non-null element reaches this point without anything
                    // being sent.
                    return Unit
                }
                // Same rule as the table walk above: trySend is called once if any element changed.
                if (changes.any { it != null }) {
                    (target as SendChannel<Any?>).trySend(changes)
                }
                return Unit
            }
            else -> {
                // Adds this set to the observer's pendingChanges. A null value becomes the set
                // itself, a single pending set becomes a two-element list, and an existing list
                // gets the set appended as one more element.
                val changes = p1 as Set<*>
                while (true) {
                    val observer = target as SnapshotStateObserver
                    val pendingChanges = NamedCall.field(observer, "pendingChanges") as AtomicReference<Any?>
                    val old = pendingChanges.get()
                    val collection: Collection<*>
                    if (old == null) {
                        collection = changes
                    } else if (old is Set<*>) {
                        // The earlier set stays first, so the order of arrival is kept.
                        collection = listOf(old, changes)
                    } else {
                        if (old !is List<*>) {
                            composeRuntimeError("Unexpected notification")
                            throw NullPointerException()
                        }
                        collection = old + listOf(changes) as Iterable<*>
                    }
                    // The inner loop retries the same compare-and-set while pendingChanges still
                    // holds old by identity. Once another thread replaces old, the outer loop
                    // rebuilds the collection from the new value.
                    do {
                        if (pendingChanges.compareAndSet(old, collection as Any)) {
                            // Notifications are sent only when drainChanges() is true; otherwise
                            // the changes stay pending.
                            if (NamedCall.callDeclared(observer.javaClass, observer, "drainChanges") as Boolean) {
                                // sendNotifications is called by name, and only after this set has
                                // been stored.
                                NamedCall.callDeclared(observer.javaClass, observer, "sendNotifications")
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }
            }
        }
    }
}
