package app.compose

import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.t0_2
import app.compose.text.ActionButtons
import app.compose.text.AnimationTarget
import app.compose.text.ContentHolder
import app.compose.text.InsetsLocals
import app.compose.text.RowContentLambda
import app.compose.text.TextFieldState
import app.compose.text.TextStyles
import app.compose.text.Typography
import app.compose.text.TypographyLocals
import callbacks.IndexedCallback
import composable.RestartableLambda
import composable.RestartableLambdas
import defaults.DefaultContents
import effects.KeyDisposer
import geometry.OffsetValue
import gestures.DragDelta
import gestures.DragNode
import gestures.ScrollConsumer
import helpers.CompositeKeyHashes
import kotlin.jvm.internal.Ref
import layout.MeasurePolicy
import layout.MeasureResult
import layout.PanelState
import layout.SubcomposeScope
import layout.VisibilityState
import lazylayout.CachedItemContent
import lazylayout.LazyItemContentFactory
import lazylayout.LazyItemProvider
import lazylayout.LazyItems
import lazylayout.LazyMeasureScope
import lazylayout.SaveableHolderWrapper
import modifier.Modifier
import modifier.ModifierMaterializer
import node.NodeSetters
import overlay.OverlayLambdas
import overlay.OverlayLayout
import overlay.OverlayMeasurePolicy
import overlay.OverlayPositionCallback
import pointer.PointerChange
import runtime.Applier
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerConstants
import runtime.Effects
import runtime.ObservableState
import runtime.StateHolder
import saveable.SaveableLambdas
import saveable.SaveableLocals
import saveable.SaveableRegistry
import saveable.SaveableStateHolder
import semantics.SemanticsModifiers
import unit.PackedConstraints
import velocity.VelocityRecorder

/**
 * Each instance is one of several two-argument lambda bodies, picked by caseIndex. payload and
 * extra hold the captured values, and their types depend on the case. Any caseIndex above 16 runs
 * actionButton.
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
        6 -> movableContent(p1, p2)
        7 -> boxContent(p1, p2)
        8 -> boxWithConstraints(p1, p2)
        9 -> animationFrame(p1, p2)
        10 -> styledRowContent(p1, p2)
        11 -> rowContent(p1, p2)
        12 -> holderContent(p1, p2)
        13 -> insetsContent(p1, p2)
        14 -> textFieldContent(p1, p2)
        15 -> overlayContent(p1, p2)
        16 -> textContent(p1, p2)
        else -> actionButton(p1, p2)
    }

    /**
     * Popup content node. Like the other composable cases, it skips its body only when the low two
     * bits of changed are exactly 2 and the composer reports that it may skip.
     */
    private fun popupContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val semanticsModifier = SemanticsModifiers.semantics(Modifier.empty, false, PopupSemantics.block)
        val popupLayout = payload as PopupLayout
        val layoutChanged = composer.changedInstance(popupLayout)
        // The position callback is rebuilt only when a different PopupLayout instance arrives or
        // nothing has been remembered yet. Otherwise the same callback object is reused across
        // recompositions.
        var positionCallback = composer.rememberedValue()
        if (layoutChanged || positionCallback === ComposerConstants.empty) {
            positionCallback = PopupPositionCallback(popupLayout, 1)
            composer.updateRememberedValue(positionCallback)
        }
        val modifier = androidx.transition.j_2.f(
            androidx.compose.ui.layout.a_2.e(semanticsModifier, positionCallback as (Any?) -> Any?),
            if (popupLayout.canCalculatePosition) 1.0f else 0.0f,
        )
        val content = RestartableLambdas.remember(606497925, StateContentLambda(extra as ObservableState, 2), composer)
        val measurePolicy = PopupMeasurePolicy.instance
        val keyHash = composer.currentCompositeKeyHash()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(modifier, composer)
        val factory = NodeSetters.nodeFactory
        // The applier is checked before any node work, so a wrong applier fails before a node is
        // created.
        if (composer.applier() !is Applier) {
            ComposeRuntime.invalidApplier()
        }
        // An existing node is reused when not inserting. A new node comes from the factory only on
        // first insertion.
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.setNodeValue(NodeSetters.setMeasurePolicy, measurePolicy, composer)
        ComposeRuntime.setNodeValue(NodeSetters.setLocalMap, localMap, composer)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The composite key hash is written only on insertion or when it differs from the
        // remembered one. This avoids a redundant node update on every recomposition.
        if (composer.inserting() || composer.rememberedValue() != keyHash) {
            CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeRuntime.setNodeValue(NodeSetters.setModifier, materialized, composer)
        // Content runs after the node's values are set and before endNode, so its children belong
        // to this node.
        content.invoke(composer, 6)
        composer.endNode()
        return Unit
    }

    private fun dragDelta(p1: Any?, p2: Any?): Any {
        val change = p1 as PointerChange
        val delta = (p2 as OffsetValue).packedValue
        // Velocity is recorded before the delta is queued. If the node has no eventQueue, the
        // delta is dropped, but the velocity sample is still kept.
        androidx.camera.core.impl.utils.o_2.g(payload as VelocityRecorder, change)
        (extra as DragNode).eventQueue?.offer(DragDelta(delta))
        return Unit
    }

    private fun itemContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val factory = payload as LazyItemContentFactory
        val provider = factory.itemProvider.invoke() as LazyItemProvider
        val cached = extra as CachedItemContent
        var index = cached.lastKnownIndex
        val count = provider.itemCount()
        val key = cached.key
        // The stored index is re-resolved from the key when the items have moved.
        if (index >= count || provider.keyAt(index) != key) {
            index = provider.indexOf(key)
            // A failed lookup (-1) leaves lastKnownIndex unchanged.
            if (index != -1) {
                cached.lastKnownIndex = index
            }
        }
        if (index != -1) {
            composer.startReplaceGroup(-660479623)
            LazyItems.skippableItem(provider, factory.stateHolder, index, cached.key, composer, 0)
        } else {
            composer.startReplaceGroup(-660272047)
        }
        composer.endReplaceGroup()
        val cachedChanged = composer.changedInstance(cached)
        var disposer = composer.rememberedValue()
        // The dispose callback is keyed on the item key and rebuilt only when the cached entry
        // instance changes.
        if (cachedChanged || disposer === ComposerConstants.empty) {
            disposer = KeyDisposer(cached, 17)
            composer.updateRememberedValue(disposer)
        }
        Effects.disposableEffect(key, disposer as (Any?) -> Any?, composer)
        return Unit
    }

    private fun lazyMeasure(p1: Any?, p2: Any?): Any {
        val subcomposeScope = p1 as SubcomposeScope
        val constraints = (p2 as PackedConstraints).value
        // A new measure scope wraps the subcompose scope on every measure pass.
        val measureScope = LazyMeasureScope(payload as LazyItemContentFactory, subcomposeScope)
        val boxedConstraints = PackedConstraints(constraints)
        return (extra as (Any?, Any?) -> Any?).invoke(measureScope, boxedConstraints) as MeasureResult
    }

    private fun saveableHolderContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        composer.startReplaceGroup(-796080049)
        val holder = kotlin.collections.D_2.x(
            arrayOf<Any>(),
            SaveableStateHolder.saver,
            SaveableLambdas.newHolder,
            composer,
            3072,
            4,
        ) as SaveableStateHolder
        // The parent registry is read from the local on every composition. It is attached before
        // the holder is published into holderState and before the content runs.
        holder.parentRegistry = composer.consume(SaveableLocals.localRegistry) as SaveableRegistry
        composer.endReplaceGroup()
        val wrapper = payload as SaveableHolderWrapper
        wrapper.holderState.setValue(holder)
        (extra as (Any?, Any?, Any?) -> Any?).invoke(wrapper, composer, 0)
        return Unit
    }

    private fun scrollDelta(p1: Any?, p2: Any?): Any {
        val value = (p1 as kotlin.Number).toFloat()
        (p2 as kotlin.Number).toFloat()
        val previous = payload as Ref.FloatRef
        // The delta is taken against the last consumed position, and only the consumed part moves
        // it forward. For example, with previous 10 and value 25, if 5 is consumed then previous
        // becomes 15. The next call with value 25 then offers a delta of 10 again.
        val delta = value - previous.element
        val consumed = (extra as ScrollConsumer).consume(delta)
        previous.element += consumed
        return Unit
    }

    private fun movableContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val visible = (payload as VisibilityState).visible.getValue() as kotlin.Boolean
        // The movable group is keyed on visibility. Hidden content is deactivated to the group end
        // rather than composed, and whether visibility changed is passed along with it.
        composer.startMovableGroup(207, visible)
        val visibleChanged = composer.changed(visible)
        composer.startReplaceGroup(-869707859)
        if (visible) {
            (extra as (Any?, Any?) -> Any?).invoke(composer, 0)
        } else {
            composer.deactivateToEndGroup(visibleChanged)
        }
        composer.endReplaceGroup()
        composer.endMovableGroup()
        return Unit
    }

    private fun boxContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        (payload as (Any?, Any?, Any?) -> Any?).invoke(extra as androidx.compose.foundation.layout.B_2, composer, 0)
        return Unit
    }

    private fun boxWithConstraints(p1: Any?, p2: Any?): Any? {
        val subcomposeScope = p1 as SubcomposeScope
        val constraints = (p2 as PackedConstraints).value
        val boxState = androidx.compose.foundation.layout.B_2(constraints, subcomposeScope)
        // Unit is used as the slot id, so every measure pass subcomposes into the same slot.
        val slotId = Unit
        // The content is wrapped as case 7, with the user content as payload and the constraints
        // scope as extra.
        val content = ComposeLambdaWrapper(
            caseIndex = 7,
            payload = extra as (Any?, Any?, Any?) -> Any?,
            extra = boxState,
        )
        val measurables: List<PanelState> = subcomposeScope.subcompose(
            slotId,
            RestartableLambda(-1945019079, true, content),
        )
        // payload is used as the measure policy, and it gets the freshly subcomposed children with
        // the same constraints.
        return (payload as MeasurePolicy).measure(
            subcomposeScope,
            measurables,
            constraints,
        )
    }

    private fun animationFrame(p1: Any?, p2: Any?): Any {
        val value = (p1 as kotlin.Number).toFloat()
        val velocity = (p2 as kotlin.Number).toFloat()
        (payload as AnimationTarget).update(value, velocity)
        (extra as Ref.FloatRef).element = value
        return Unit
    }

    private fun styledRowContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        // The typography's text style is provided around the row content.
        TextStyles.provide(
            (composer.consume(TypographyLocals.localTypography) as Typography).textStyle,
            RestartableLambdas.remember(
                -630330208,
                RowContentLambda(payload as t0_2, extra as (Any?, Any?, Any?) -> Any?),
                composer,
            ),
            composer,
            48,
        )
        return Unit
    }

    private fun rowContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        (payload as (Any?, Any?, Any?) -> Any?).invoke(extra as D0_2, composer, 0)
        return Unit
    }

    private fun holderContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val scope = (extra as ContentHolder).scope
        (payload as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, 0)
        return Unit
    }

    private fun insetsContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        // The insets value is provided to the nested content through a composition local.
        ComposeRuntime.provideLocal(
            InsetsLocals.current.provides(payload as androidx.core.view.N_2),
            extra as (Any?, Any?) -> Any?,
            composer,
            8,
        )
        return Unit
    }

    private fun textFieldContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val fieldState = extra as TextFieldState
        (payload as (Any?, Any?, Any?) -> Any?).invoke(fieldState, composer, 0)
        return Unit
    }

    private fun overlayContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val semanticsModifier = SemanticsModifiers.semantics(Modifier.empty, false, OverlayLambdas.semanticsBlock)
        val overlay = payload as OverlayLayout
        val overlayChanged = composer.changedInstance(overlay)
        var positionCallback = composer.rememberedValue()
        if (overlayChanged || positionCallback === ComposerConstants.empty) {
            positionCallback = OverlayPositionCallback(overlay, 1)
            composer.updateRememberedValue(positionCallback)
        }
        // The second argument is 1f only while shownState holds true.
        val modifier = androidx.transition.j_2.f(
            androidx.compose.ui.layout.a_2.e(semanticsModifier, positionCallback as (Any?) -> Any?),
            if (overlay.shownState.getValue() as kotlin.Boolean) 1.0f else 0.0f,
        )
        val content = RestartableLambdas.remember(1347607057, StateContentLambda(extra as ObservableState, 4), composer)
        val measurePolicy = OverlayMeasurePolicy.instance
        val keyHash = composer.currentCompositeKeyHash()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(modifier, composer)
        val factory = NodeSetters.nodeFactory
        if (composer.applier() !is Applier) {
            ComposeRuntime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.setNodeValue(NodeSetters.setMeasurePolicy, measurePolicy, composer)
        ComposeRuntime.setNodeValue(NodeSetters.setLocalMap, localMap, composer)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting() || composer.rememberedValue() != keyHash) {
            CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeRuntime.setNodeValue(NodeSetters.setModifier, materialized, composer)
        content.invoke(composer, 6)
        composer.endNode()
        return Unit
    }

    private fun textContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        // Passed as an empty array, so no format arguments are supplied.
        val formatArgs = arrayOf<Any>()
        androidx.transition.j_2.F(payload as String, extra as String, composer, formatArgs)
        return Unit
    }

    private fun actionButton(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        val icon = DefaultContents.content
        val args = payload as Array<Any?>
        val argsChanged = composer.changedInstance(args)
        var onClick = composer.rememberedValue()
        // The click callback is rebuilt only when a different args array instance arrives.
        if (argsChanged || onClick === ComposerConstants.empty) {
            onClick = IndexedCallback(22, extra as StateHolder, args)
            composer.updateRememberedValue(onClick)
        }
        ActionButtons.render(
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
