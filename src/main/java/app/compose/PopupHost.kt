package app.compose

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.w0_2
import composable.RestartableLambda
import effects.PopupMeasure
import effects.PositionEffect
import helpers.CompositeKeyHashes
import layout.MeasurePolicy
import modifier.Modifier
import modifier.ModifierMaterializer
import node.NodeSetters
import runtime.Applier
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerConstants
import runtime.DynamicLocal
import runtime.Effects
import runtime.SentinelValue
import unit.Density
import unit.LayoutDirection
import java.util.UUID

object PopupHost {

    /**
     * A dynamic local with an equality policy. Readers are affected only when the provided value
     * is not equal to the previous one.
     */
    @JvmField
    val defaultProvider: DynamicLocal = DynamicLocal(
        PopupLambdas.defaultTestTag,
        SentinelValue.equalityPolicy,
    )

    /**
     * Returns false when the root view's layout params are not window layout params. Otherwise it
     * reports whether FLAG_SECURE is set on the root window.
     */
    @JvmStatic
    fun isSecureWindow(view: android.view.View): Boolean {
        val rootParams = (view.rootView.layoutParams as? android.view.WindowManager.LayoutParams) ?: return false
        return (rootParams.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ShowPopup(
        state: PositionProvider,
        onDismissRequest: (() -> Any?)?,
        properties: PopupOptions?,
        content: (Any?, Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-830247068)
        // Bits of dirty record per argument whether it is defaulted, unchanged or changed.
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (restartComposer.changed(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val dismissDefault = defaults and 2
        var dismiss = onDismissRequest
        if (dismissDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(onDismissRequest)) 32 else 16)
        }
        val propertiesDefault = defaults and 4
        var popupProperties = properties
        if (propertiesDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changed(properties)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(content)) 2048 else 1024)
        }
        // The mask 0x493 picks the "unchanged" bit of each slot plus bit 0. Skipping needs
        // 2+16+128+1024 = 1170 with bit 0 clear, and a defaulted argument also passes this test.
        if ((dirty and 0x493) == 1170 && restartComposer.isSkipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            // Defaults are resolved only when the body runs, not when it is skipped.
            if (dismissDefault != 0) {
                dismiss = null
            }
            if (propertiesDefault != 0) {
                popupProperties = PopupOptions(false, 15)
            }
            val view = restartComposer.consume(AndroidCompositionLocals_androidKt.f) as View
            val providerDensity = restartComposer.consume(w0_2.f) as Density
            val providerTag = restartComposer.consume(defaultProvider) as String
            val providerLayoutDirection = restartComposer.consume(w0_2.l) as LayoutDirection
            val parentComposition = restartComposer.buildContext()
            // The remembered layout captures this updated state instead of content itself. Later
            // content changes therefore reach the popup without rebuilding the layout.
            val currentContent = ComposeRuntime.rememberUpdatedState(restartComposer, content)
            val uniqueId = kotlin.collections.D_2.x(
                arrayOf<Any>(),
                null,
                PopupLambdas.newPopupId,
                restartComposer,
                3072,
                6,
            ) as UUID
            var remembered = restartComposer.rememberedValue()
            val empty = ComposerConstants.empty
            // The layout and its content are set up only on first composition. Afterwards the same
            // layout is reused.
            if (remembered === empty) {
                val newLayout = PopupLayout(dismiss, popupProperties, providerTag, view, providerDensity, state, uniqueId)
                newLayout.setContent(
                    parentComposition,
                    RestartableLambda(1302892335, true, ComposeLambdaWrapper(0, newLayout, currentContent)),
                )
                restartComposer.updateRememberedValue(newLayout)
                remembered = newLayout
            }
            val composeView = remembered as PopupLayout
            val layoutChanged = restartComposer.changedInstance(composeView)
            // A value of 32 in dismissBits, or 256 in propertiesBits, means that argument was
            // reported changed.
            val dismissBits = dirty and 0x70
            val propertiesBits = dirty and 0x380
            val updateNeeded = layoutChanged or (dismissBits == 32) or (propertiesBits == 256) or
                restartComposer.changed(providerTag) or restartComposer.changed(providerLayoutDirection)
            var updateEffect = restartComposer.rememberedValue()
            if (updateNeeded || updateEffect === empty) {
                updateEffect = PopupUpdateEffect(composeView, dismiss, popupProperties, providerTag, providerLayoutDirection, 0)
                restartComposer.updateRememberedValue(updateEffect)
            }
            // The update effect is keyed on the layout instance, so it is disposed and restarted
            // only when a different layout is remembered.
            Effects.disposableEffect(composeView, updateEffect as (Any?) -> Any?, restartComposer)
            val sideEffectNeeded = (dismissBits == 32) or restartComposer.changedInstance(composeView) or
                (propertiesBits == 256) or restartComposer.changed(providerTag) or
                restartComposer.changed(providerLayoutDirection)
            var sideEffect = restartComposer.rememberedValue()
            if (sideEffectNeeded || sideEffect === empty) {
                sideEffect = PopupSideEffect(composeView, dismiss, popupProperties, providerTag, providerLayoutDirection, 0)
                restartComposer.updateRememberedValue(sideEffect)
            }
            // The side effect is recorded on every composition, not only when it is rebuilt.
            restartComposer.recordSideEffect(sideEffect as () -> Any?)
            // A value of 4 in dirty and 0xe means the position state was reported changed.
            val stateEffectNeeded = restartComposer.changedInstance(composeView) or ((dirty and 0xe) == 4)
            var stateEffect = restartComposer.rememberedValue()
            if (stateEffectNeeded || stateEffect === empty) {
                stateEffect = PositionEffect(1, composeView, state)
                restartComposer.updateRememberedValue(stateEffect)
            }
            Effects.disposableEffect(state, stateEffect as (Any?) -> Any?, restartComposer)
            val launchNeeded = restartComposer.changedInstance(composeView)
            var launchBlock = restartComposer.rememberedValue()
            if (launchNeeded || launchBlock === empty) {
                launchBlock = PopupLaunchEffect(composeView, null)
                restartComposer.updateRememberedValue(launchBlock)
            }
            Effects.launchedEffect(launchBlock as (Any?, Any?) -> Any?, composeView, restartComposer)
            val modifierBase = Modifier.empty
            val positionNeeded = restartComposer.changedInstance(composeView)
            var positionCallback = restartComposer.rememberedValue()
            if (positionNeeded || positionCallback === empty) {
                positionCallback = PopupPositionCallback(composeView, 0)
                restartComposer.updateRememberedValue(positionCallback)
            }
            val modifier = androidx.compose.ui.layout.a_2.d(modifierBase, positionCallback as (Any?) -> Any?)
            // The measure policy is rebuilt when the layout direction changes, so measuring always
            // sees the current direction.
            val policyNeeded = restartComposer.changedInstance(composeView) or restartComposer.changed(providerLayoutDirection)
            var policy = restartComposer.rememberedValue()
            if (policyNeeded || policy === empty) {
                policy = PopupMeasure(composeView, providerLayoutDirection, 1)
                restartComposer.updateRememberedValue(policy)
            }
            val measurePolicy = policy as MeasurePolicy
            val keyHash = restartComposer.currentCompositeKeyHash()
            val localMap = restartComposer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(modifier, restartComposer)
            val factory = NodeSetters.nodeFactory
            if (restartComposer.applier() !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting()) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            ComposeRuntime.setNodeValue(NodeSetters.setMeasurePolicy, measurePolicy, restartComposer)
            ComposeRuntime.setNodeValue(NodeSetters.setLocalMap, localMap, restartComposer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (restartComposer.inserting() || restartComposer.rememberedValue() != keyHash) {
                CompositeKeyHashes.update(keyHash, restartComposer, keyHash, setKeyHash)
            }
            ComposeRuntime.setNodeValue(NodeSetters.setModifier, materialized, restartComposer)
            restartComposer.endNode()
        }
        val scope = restartComposer.endRestartGroup()
        // The restarter receives the original changed and defaults, so a restart goes through the
        // same default resolution again.
        scope?.updateScope(PopupRestarter(state, dismiss, popupProperties, content, changed, defaults, 0))
    }

}
