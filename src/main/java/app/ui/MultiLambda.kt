/*
 * Packs thirty unrelated callbacks into one Function1, chosen by kind: kinds 0 to 28 plus a
 * default branch for any other value. They cover Compose layout, popups, drawing, animation
 * transitions, gestures, pager flings, text fields and key handling. Each instance holds only its
 * kind, target and argument and keeps no state between calls. Every cast happens inside invoke, so
 * a mismatched type throws only when the callback runs. Effect branches take a
 * DisposableEffectScope and return its DisposableEffectResult; key and text branches return a
 * Boolean; the rest return Unit. Private library members are reached through NamedCall by field or
 * accessor name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalComposeUiApi::class)

package app.ui

import android.os.Handler
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerWrapperFlingBehavior
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.content.Context
import android.view.MotionEvent
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.imageupload.DataEntryViewModel
import app.imageupload.ProductPagerContent
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import app.util.compat.NamedCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The generic casts such as Function1<Any?, Any?> and MutableState<Any?> cannot be checked at run
 * time.
 */
@Suppress("UNCHECKED_CAST")
class MultiLambda(
    kind: Int,
    target: Any?,
    argument: Any?
) : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 runs the hover-exit effect.
     */
    @JvmField val kind: Int = kind
    @JvmField val target: Any? = target
    @JvmField val argument: Any? = argument

    /**
     * Wraps a two-argument callback as kind 9, with the Float converter as the argument.
     */
    constructor(onValue: Function2<Any?, Any?, Any?>) : this(9, onValue, Float.VectorConverter)

    /**
     * What p1, target and argument hold differs for each kind, and each branch casts them itself.
     */
    override fun invoke(p1: Any?): Any? {
        // direction starts at 3 (FocusDirection.Left); kind 28 passes it unchanged for the left key.
        var direction = 3
        // Used as the zero fallback in kinds 18 and 25.
        val zero = 0.0f
        // result is written only by kind 26, and handled only by kinds 27 and 28.
        var result: Unit? = null
        var handled = false
        val argument = argument
        val target = target
        when (kind) {
            // then() places p1's elements before argument's in the chain, so the order of the two
            // matters.
            0 -> {
                // Combines p1 with argument first, then sets the result as the node's modifier.
                val modifier = (p1 as Modifier).then(argument as Modifier)
                (target as LayoutNode).modifier = modifier
                return Unit
            }
            1 -> {
                // The new position provider takes effect at once when the effect runs. The
                // disposal returned below is empty.
                val popup = target as PopupLayout
                popup.positionProvider = argument as PopupPositionProvider
                popup.updatePosition()
                return (p1 as DisposableEffectScope).onDispose { }
            }
            2 -> {
                // Places target at the origin with the layer block taken from the graphics layer
                // modifier; kind 3 does the same with a block read by field name, and its argument
                // must not be null.
                val layerBlock = (argument as BlockGraphicsLayerModifier).layerBlock
                with(p1 as Placeable.PlacementScope) { (target as Placeable).placeWithLayer(0, 0, layerBlock = layerBlock) }
                return Unit
            }
            3 -> {
                val layerBlock = NamedCall.field(argument!!, "layerBlock") as GraphicsLayerScope.() -> Unit
                with(p1 as Placeable.PlacementScope) { (target as Placeable).placeWithLayer(0, 0, layerBlock = layerBlock) }
                return Unit
            }
            4 -> {
                // The state already holds the new value when the callback runs.
                val value = p1 as Boolean
                (argument as MutableState<Any?>).value = value
                (target as Function1<Any?, Any?>).invoke(value)
                return Unit
            }
            5 -> {
                // The callback gets the result whether or not permission was granted; the Toast
                // follows only a denial.
                val granted = p1 as Boolean
                (target as Function1<Any?, Any?>).invoke(granted)
                if (!granted) {
                    Toast.makeText(argument as Context, "Camera permission denied", 0).show()
                }
                return Unit
            }
            6 -> {
                // Draws block into target's DrawScope using p1's draw context. Density, layout
                // direction, canvas, size and graphics layer are copied from p1 onto target, and
                // target's five previous values are kept so they can be put back afterwards.
                val source = p1 as DrawScope
                val density = source.drawContext.density
                val layoutDirection = source.drawContext.layoutDirection
                val canvas = source.drawContext.canvas
                val size = source.drawContext.size
                val layer = source.drawContext.graphicsLayer
                val block = argument as Function1<Any?, Any?>
                // block receives target itself as its DrawScope, which now draws onto p1's canvas.
                val scope = target as DrawScope
                val previousDensity = scope.drawContext.density
                val previousLayoutDirection = scope.drawContext.layoutDirection
                val previousCanvas = scope.drawContext.canvas
                val previousSize = scope.drawContext.size
                val previousLayer = scope.drawContext.graphicsLayer
                val drawContext = scope.drawContext
                drawContext.density = density
                drawContext.layoutDirection = layoutDirection
                drawContext.canvas = canvas
                drawContext.size = size
                drawContext.graphicsLayer = layer
                // save() is paired with restore() in the finally block. The block may throw, and the
                // scope must still get its context back.
                canvas.save()
                try {
                    block.invoke(scope)
                } finally {
                    // Restore the draw context that was active before the block ran
                    canvas.restore()
                    val restored = scope.drawContext
                    restored.density = previousDensity
                    restored.layoutDirection = previousLayoutDirection
                    restored.canvas = previousCanvas
                    restored.size = previousSize
                    restored.graphicsLayer = previousLayer
                }
                return Unit
            }
            7 -> {
                // Emits one lazy item per list element, rendered by ProductPagerContent of kind 0
                // with onItem. No keys are given, and contentType returns null for every index.
                val scope = p1 as LazyListScope
                val items = target as List<*>
                val size = items.size
                val onItem = argument as Function1<Any?, Any?>
                val content = ProductPagerContent(0, items, onItem)
                val contentType: (Int) -> Any? = { null }
                // items is called by name with the count, a null key function, the content type
                // function and the content wrapped in a composable lambda instance.
                NamedCall.call(LazyListScope::class.java, scope, "items", size, null, contentType, composableLambdaInstance(-826271422, true, content))
                return Unit
            }
            8 -> {
                // Flips the Boolean read from argument's State and writes it to the view model's
                // groupViewState; for example, true becomes false.
                val toggled = !((argument as State<Any?>).value as Boolean)
                (target as DataEntryViewModel).groupViewState.value = toggled
                return Unit
            }
            9 -> {
                // With the secondary constructor, argument is Float.VectorConverter, so the
                // callback receives a Float value and a Float velocity.
                val animationScope = p1 as AnimationScope<Any?, AnimationVector>
                val value = animationScope.value
                // The scope's current value is passed with its velocity vector converted back
                // through argument's convertFromVector.
                val mapped = (argument as TwoWayConverter<Any?, AnimationVector>).convertFromVector.invoke(animationScope.velocityVector)
                (target as Function2<Any?, Any?, Any?>).invoke(value, mapped)
                return Unit
            }
            10 -> {
                // Runs the transition's frames from the current frame on, undispatched.
                val transition = argument as Transition<Any?>
                (target as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    // The duration scale is read once from the coroutine context, before the loop
                    // starts.
                    val durationScale = coroutineContext.durationScale
                    // Runs one frame at a time until the scope's job is cancelled. Frames pass
                    // without effect while the transition is seeking.
                    while (isActive) {
                        withFrameNanos { if (!transition.isSeeking) transition.onFrame(it, durationScale) }
                    }
                }
                return (p1 as DisposableEffectScope).onDispose { }
            }
            11 -> {
                val transition = target as Transition<Any?>
                val child = argument as Transition<Any?>
                // The child transition is added now and removed when the effect is disposed.
                transition.addTransition(child)
                return (p1 as DisposableEffectScope).onDispose { transition.removeTransition(child) }
            }
            12 -> {
                val transition = target as Transition<Any?>
                val animation = argument as Transition<Any?>.DeferredAnimation<*, *>
                // Only disposal acts here: the deferred animation is removed from the transition.
                return (p1 as DisposableEffectScope).onDispose { transition.removeAnimation(animation) }
            }
            13 -> {
                val transition = target as Transition<Any?>
                val animation = argument as Transition<Any?>.TransitionAnimationState<*, *>
                // The animation is added now and removed when the effect is disposed.
                transition.addAnimation(animation)
                return (p1 as DisposableEffectScope).onDispose { transition.removeAnimation(animation) }
            }
            14 -> {
                // Content is drawn first, so the path filled with argument's brush lies on top of
                // it; kind 15 does the same with a Path given directly.
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                scope.drawPath((target as Outline.Generic).path, argument as Brush)
                return Unit
            }
            15 -> {
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                scope.drawPath(target as Path, argument as Brush)
                return Unit
            }
            16 -> {
                (target as MutableInteractionSource).tryEmit(argument as Interaction)
                return Unit
            }
            17 -> {
                // Read as the focusable node's interaction source, emitting its pending interaction.
                (NamedCall.field(target!!, "interactionSource") as MutableInteractionSource).tryEmit(argument as Interaction)
                return Unit
            }
            18 -> {
                // Adds the final pointer change to the tracker, then caps the velocity on both
                // axes at the node's maximum fling velocity.
                val change = p1 as PointerInputChange
                val tracker = target as VelocityTracker
                tracker.addPointerInputChange(change)
                val configurationLocal = LocalViewConfiguration
                val node = argument as DragGestureNode
                // currentValueOf reads the composition local through the node, so the cap follows
                // the current view configuration.
                val maxVelocity = node.currentValueOf(configurationLocal).maximumFlingVelocity
                val limit = Velocity(maxVelocity, maxVelocity)
                // calculateVelocity requires both components strictly positive; then the samples
                // of both trackers are cleared, so the next read starts with no samples.
                val velocity = tracker.calculateVelocity(limit)
                tracker.resetTracking()
                // The channel is read by field name and may be null; then no stop event is sent,
                // but the tracker has still been reset.
                val channel = NamedCall.field(node, "channel") as Channel<DragEvent>?
                if (channel != null) {
                    // NaN components are reported as zero
                    val cleaned = Velocity(
                        if (velocity.x.isNaN()) 0.0f else velocity.x,
                        if (!velocity.y.isNaN()) velocity.y else zero
                    )
                    // trySend does not suspend, and its result is not checked.
                    channel.trySend(DragEvent.DragStopped(cleaned))
                }
                return Unit
            }
            19 -> {
                // Example: a delta of (10, -4) with reverseDirection set becomes (-10, 4). A
                // vertical node then drags by 4; any other orientation drags by -10.
                val delta = (p1 as DragEvent.DragDelta).delta
                val node = argument as DraggableNode
                // The sign flips when reverseDirection is set. Then only the component on the node's
                // orientation axis is used.
                val scaled = delta * (if (NamedCall.field(node, "reverseDirection") as Boolean) -1.0f else 1.0f)
                val orientation = NamedCall.field(node, "orientation")
                val amount = if (orientation == Orientation.Vertical) scaled.y else scaled.x
                (target as DragScope).dragBy(amount)
                return Unit
            }
            20 -> {
                val delta = (p1 as DragEvent.DragDelta).delta
                // singleAxisOffset keeps only the part of the delta on the ScrollingLogic's axis,
                // and the scroll is reported as user input so it can feed overscroll.
                val offset = with(argument as ScrollingLogic) { delta.singleAxisOffset() }
                (target as NestedScrollScope).scrollByWithOverscroll(offset, NestedScrollSource.UserInput)
                return Unit
            }
            21 -> {
                // The accumulated value is taken and reset to 0 before the callback runs, so each
                // amount is passed once. For example, 12.5 is sent and the state then reads 0.
                val accumulator = target as UpdatableAnimationState
                val pending = accumulator.value
                accumulator.value = 0.0f
                (argument as Function1<Any?, Any?>).invoke(pending)
                return Unit
            }
            22 -> {
                (NamedCall.field(target!!, "handler") as Handler).removeCallbacks(argument as Runnable)
                return Unit
            }
            23 -> {
                val holder = target as LazySaveableStateHolder
                // The key is removed now and added back when the effect is disposed.
                val previouslyComposedKeys = NamedCall.field(holder, "previouslyComposedKeys") as MutableSet<Any?>
                // Because this is a set, removing an absent key or adding back a present one
                // changes nothing.
                previouslyComposedKeys.remove(argument)
                return (p1 as DisposableEffectScope).onDispose { previouslyComposedKeys.add(argument) }
            }
            24 -> {
                val event = p1 as MotionEvent
                val actionMasked = event.getActionMasked()
                val filter = argument as PointerInteropFilter
                // Action 0 is ACTION_DOWN. Only then does the filter's result set the state:
                // Dispatching if it consumed the event, otherwise NotDispatching. Later events
                // still reach the filter, but the result is ignored.
                if (actionMasked == 0) {
                    val onTouchEvent = filter.onTouchEvent
                    val mode = if (onTouchEvent.invoke(event) as Boolean) PointerInteropFilter.DispatchToViewState.Dispatching else PointerInteropFilter.DispatchToViewState.NotDispatching
                    // The state field is set by name on the target, and the next down event
                    // overwrites it.
                    NamedCall.setField(target!!, "state", mode)
                } else {
                    val onTouchEvent = filter.onTouchEvent
                    onTouchEvent.invoke(event)
                }
                return Unit
            }
            25 -> {
                // p1 may be any Number and is converted to Float before dividing.
                val delta = (p1 as Number).toFloat()
                val flingBehavior = target as PagerWrapperFlingBehavior
                val pageSize = flingBehavior.pagerState.pageSizeWithSpacing
                val pager = flingBehavior.pagerState
                // A zero page size yields 0 instead of dividing by zero. For example, a delta of
                // 300 with a page size of 100 gives 3 before it is rounded.
                val pageDelta = (if (pageSize != 0) delta / pager.pageSizeWithSpacing else zero).roundToInt()
                // The target page is the current page plus the rounded page delta, clamped by the
                // pager's coerceInPageRange accessor, and it is written to the pager's
                // programmatic scroll target state. For example, current page 2 and a delta of 3
                // pages give page 5 if it is in range.
                val page = NamedCall.call(PagerState::class.java, null, "access\$coerceInPageRange", pager, pager.currentPage + pageDelta) as Int
                (NamedCall.field(pager, "programmaticScrollTargetPage\$delegate") as MutableIntState).intValue = page
                return Unit
            }
            26 -> {
                val text = p1 as AnnotatedString
                val state = target as LegacyTextFieldState
                // onValueChange receives the new value on both paths; which path runs depends only
                // on whether an input session exists.
                val session = state.inputSession
                val onValueChange = state.onValueChange
                // With a session, the commands are applied to state.processor and the session is told of
                // the new value before the callback.
                if (session != null) {
                    // Deleting all the text and then committing with new cursor position 1 leaves
                    // the cursor just after the inserted text.
                    val commands = listOf(DeleteAllCommand(), CommitTextCommand(text, 1))
                    // The processor applies both commands to its current buffer and returns the
                    // resulting value.
                    val newValue = state.processor.apply(commands)
                    session.updateState(null, newValue)
                    onValueChange.invoke(newValue)
                    // Setting result skips the fallback below.
                    result = Unit
                }
                if (result == null) {
                    // No input session: replace the whole value and put the cursor at the end
                    val newText = text.text
                    val length = newText.length
                    val selection = TextRange(length, length)
                    onValueChange.invoke(TextFieldValue(newText, selection))
                }
                // This branch returns true whichever path ran.
                return true
            }
            27 -> {
                val keyEvent = (p1 as KeyEvent).nativeKeyEvent
                // Only a Back key released while the selection handles show is consumed: the
                // selection is cleared and true is returned. Every other key returns false.
                if ((target as LegacyTextFieldState).handleState == HandleState.Selection && keyEvent.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK
                    && KeyEvent(keyEvent).type == KeyEventType.KeyUp) {
                    (argument as TextFieldSelectionManager).deselect(null)
                    handled = true
                }
                return handled
            }
            28 -> {
                val keyEvent = (p1 as KeyEvent).nativeKeyEvent
                // A null device ends handling, and false is returned.
                val device = keyEvent.getDevice()
                // D-pad keys from a physical device move focus
                if (device != null && device.supportsSource(513) && !device.isVirtual()
                    && KeyEvent(keyEvent).type == KeyEventType.KeyDown && keyEvent.getSource() != android.view.InputDevice.SOURCE_KEYBOARD) {
                    // Up and down pass direction values 5 and 6 to FocusDirection, and right uses
                    // FocusDirection.Right. Each move returns whether focus actually moved.
                    val isUp = keyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP
                    val focusManager = target as FocusManager
                    if (isUp) {
                        direction = 5
                        handled = focusManager.moveFocus(FocusDirection(direction))
                    } else if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_DOWN) {
                        direction = 6
                        handled = focusManager.moveFocus(FocusDirection(direction))
                    } else if (keyEvent.keyCode != android.view.KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT) {
                            handled = focusManager.moveFocus(FocusDirection.Right)
                        } else if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER) {
                            // Center shows the software keyboard when the text field state has a
                            // controller, and counts as handled even without one.
                            val keyboard = (argument as LegacyTextFieldState).keyboardController
                            if (keyboard != null) {
                                keyboard.show()
                            }
                            handled = true
                        }
                    } else {
                        // Left passes direction, which still holds 3 here.
                        handled = focusManager.moveFocus(FocusDirection(direction))
                    }
                }
                // Stays false for key-ups, virtual devices, the excluded source and keys other
                // than the five D-pad keys.
                return handled
            }
            else -> {
                // Read as a hover: when the effect is disposed, a pending Enter is ended with Exit.
                val hoverInteraction = target as MutableState<Any?>
                val interactionSource = argument as MutableInteractionSource
                return (p1 as DisposableEffectScope).onDispose {
                    (hoverInteraction.value as? HoverInteraction.Enter)?.let { interactionSource.tryEmit(HoverInteraction.Exit(it)); hoverInteraction.value = null }
                }
            }
        }
    }
}
