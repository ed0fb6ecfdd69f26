/*
 * A hand-expanded composable that shows a popup window. It turns changed and defaults into
 * per-argument dirty bits and skips when nothing changed. Otherwise it reads the view, density,
 * test tag and layout direction locals, remembers a PopupLayout created once and given its content
 * through a case 0 ComposeLambdaWrapper, and registers disposable, side and launched effects keyed
 * on that layout. It then emits one childless layout node in the parent, whose position callback
 * and measure policy are tied to the layout. Finally it registers a restart lambda that calls it
 * again with the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.ui.CategoryRow
import app.ui.MultiLambda
import app.util.compat.NamedCall

object PopupHost {

    /**
     * Looked up once when PopupHost is first used, then shared by every DisposableEffect and
     * LaunchedEffect call below.
     */
    private val EFFECTS = Class.forName("androidx.compose.runtime.EffectsKt")

    /**
     * With a structural equality policy, providing a tag string equal to the previous one does not
     * invalidate the composables that read it.
     */
    @JvmField
    val LocalPopupTestTag = compositionLocalOf(
        structuralEqualityPolicy(),
        UniqueIdSupplier.defaultTestTag as () -> String,
    )

    /** rememberSaveable { UUID.randomUUID() }, a composable lambda the composer is handed to. */
    private val rememberPopupId: @Composable () -> Any = { rememberSaveable(init = UniqueIdSupplier.randomUuid) }

    /**
     * Returns true only when the root view's layout params are WindowManager.LayoutParams with
     * FLAG_SECURE set. Any other params type, or none, gives false.
     */
    @JvmStatic
    fun isSecureWindow(view: android.view.View): Boolean {
        val rootParams = (view.rootView.layoutParams as? android.view.WindowManager.LayoutParams) ?: return false
        return (rootParams.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ShowPopup(
        popupPositionProvider: PopupPositionProvider,
        onDismissRequest: (() -> Unit)?,
        properties: PopupProperties?,
        content: (Any?, Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Each argument takes a slot in dirty: bits 1–2 for the provider, 4–5 for the dismiss
        // callback, 7–8 for properties and 10–11 for content. In each slot the low value (2, 16,
        // 128, 1024) means the argument is unchanged, the high value (4, 32, 256, 2048) means it
        // changed, and both bits together mean it was defaulted.
        val restartComposer = composer.startRestartGroup(-830247068)
        // Bits of dirty record per argument whether it is defaulted, unchanged or changed.
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (restartComposer.changed(popupPositionProvider)) 4 else 2) or changed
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
        // Mask 0x493 checks bit 0 and the low bit of each slot. Example: all arguments unchanged
        // gives 2 | 16 | 128 | 1024 = 1170, so the call skips. A changed provider puts 4 in its
        // slot, bit 1 is clear, the masked value becomes 1168, and the body runs.
        if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Defaults are filled in only after the skip test, so a skipped call keeps whatever
            // dismiss and properties it was given.
            if (dismissDefault != 0) {
                dismiss = null
            }
            if (propertiesDefault != 0) {
                popupProperties = PopupProperties()
            }
            val view = restartComposer.consume(LocalView) as View
            val providerDensity = restartComposer.consume(LocalDensity) as Density
            val providerTag = restartComposer.consume(LocalPopupTestTag) as String
            val providerLayoutDirection = restartComposer.consume(LocalLayoutDirection) as LayoutDirection
            // This context is passed to the popup's own composition when its content is set,
            // making that composition a child of this one.
            val parentComposition = restartComposer.buildContext()
            // Wrapping content in updated state lets the popup composition read the latest content
            // lambda without the PopupLayout being recreated.
            val currentContent = NamedCall.call(Class.forName("androidx.compose.runtime.SnapshotStateKt"), null, "rememberUpdatedState", content, restartComposer, 0)
            val uniqueId = (rememberPopupId as (Any?, Any?) -> Any?).invoke(
                restartComposer,
                0,
            ) as UUID
            var remembered = restartComposer.rememberedValue()
            val empty = Composer.Empty
            // The PopupLayout is created only on the first composition of this group. Later
            // compositions reuse the remembered instance, so new dismiss, properties, tag or
            // direction values reach it only through the effects below.
            if (remembered === empty) {
                val newLayout = PopupLayout(dismiss, popupProperties, providerTag, view, providerDensity, popupPositionProvider, uniqueId)
                newLayout.setContent(
                    parentComposition,
                    composableLambdaInstance(1302892335, true, ComposeLambdaWrapper(0, newLayout, currentContent)) as @Composable () -> Unit,
                )
                restartComposer.updateRememberedValue(newLayout)
                remembered = newLayout
            }
            val composeView = remembered as PopupLayout
            val layoutChanged = restartComposer.changedInstance(composeView)
            // A slot equal to 32 or 256 means that argument was reported changed on this call. A
            // defaulted or unchanged argument does not force the effect bodies to be rebuilt.
            val dismissBits = dirty and 0x70
            val propertiesBits = dirty and 0x380
            val updateNeeded = layoutChanged or (dismissBits == 32) or (propertiesBits == 256) or
                restartComposer.changed(providerTag) or restartComposer.changed(providerLayoutDirection)
            var updateEffect = restartComposer.rememberedValue()
            if (updateNeeded || updateEffect === empty) {
                updateEffect = ActionLambda(composeView, dismiss, popupProperties, providerTag, providerLayoutDirection, 0)
                restartComposer.updateRememberedValue(updateEffect)
            }
            // DisposableEffect restarts only when its key changes. Because the key is the same
            // layout instance, a rebuilt body is only used once the effect restarts.
            NamedCall.call(EFFECTS, null, "DisposableEffect", composeView, updateEffect, restartComposer, 0)
            val sideEffectNeeded = (dismissBits == 32) or restartComposer.changedInstance(composeView) or
                (propertiesBits == 256) or restartComposer.changed(providerTag) or
                restartComposer.changed(providerLayoutDirection)
            var sideEffect = restartComposer.rememberedValue()
            if (sideEffectNeeded || sideEffect === empty) {
                sideEffect = DeferredAction(composeView, dismiss, popupProperties, providerTag, providerLayoutDirection, 0)
                restartComposer.updateRememberedValue(sideEffect)
            }
            // A recorded side effect runs after every composition that reaches this point, so the
            // latest DeferredAction is applied each time.
            restartComposer.recordSideEffect(sideEffect as () -> Unit)
            // A value of 4 in dirty and 0xe means the position provider was reported changed.
            val providerEffectNeeded = restartComposer.changedInstance(composeView) or ((dirty and 0xe) == 4)
            var providerEffect = restartComposer.rememberedValue()
            if (providerEffectNeeded || providerEffect === empty) {
                providerEffect = MultiLambda(1, composeView, popupPositionProvider)
                restartComposer.updateRememberedValue(providerEffect)
            }
            // Keyed on the provider instance, this effect restarts whenever a different
            // PopupPositionProvider is passed.
            NamedCall.call(EFFECTS, null, "DisposableEffect", popupPositionProvider, providerEffect, restartComposer, 0)
            val launchNeeded = restartComposer.changedInstance(composeView)
            var launchBlock = restartComposer.rememberedValue()
            if (launchNeeded || launchBlock === empty) {
                launchBlock = SuspendTracker(composeView)::invoke
                restartComposer.updateRememberedValue(launchBlock)
            }
            // The launched coroutine starts when this group enters composition and is cancelled
            // when it leaves or when a different layout instance becomes the key.
            NamedCall.call(EFFECTS, null, "LaunchedEffect", composeView, launchBlock, restartComposer, 0)
            val modifierBase = Modifier
            val positionNeeded = restartComposer.changedInstance(composeView)
            var positionCallback = restartComposer.rememberedValue()
            if (positionNeeded || positionCallback === empty) {
                positionCallback = PopupCallback(composeView, 0)
                restartComposer.updateRememberedValue(positionCallback)
            }
            // The global-position callback tied to the layout is what lets the popup follow where
            // this node sits in the parent window.
            val modifier = modifierBase.onGloballyPositioned(positionCallback as (LayoutCoordinates) -> Unit)
            val policyNeeded = restartComposer.changedInstance(composeView) or restartComposer.changed(providerLayoutDirection)
            var policy = restartComposer.rememberedValue()
            if (policyNeeded || policy === empty) {
                // The measure policy is rebuilt when the layout instance or the layout direction
                // changes, since it captures both.
                policy = CategoryRow(composeView, providerLayoutDirection, 1)
                restartComposer.updateRememberedValue(policy)
            }
            val measurePolicy = policy as MeasurePolicy
            val keyHash = restartComposer.compoundKeyHash
            val localMap = restartComposer.currentCompositionLocalMap
            val materialized = restartComposer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            if (restartComposer.applier !is Applier<*>) {
                invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            Updater<ComposeUiNode>(restartComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(restartComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
                restartComposer.updateRememberedValue(keyHash); restartComposer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(restartComposer).set(materialized, ComposeUiNode.SetModifier)
            // The node is ended without children: the popup's content is composed in the
            // PopupLayout's own composition, not under this node.
            restartComposer.endNode()
        }
        // endRestartGroup returns null when nothing in this group can trigger a restart. Otherwise
        // the scope is given a lambda that calls ShowPopup again with the original arguments,
        // changed bits and defaults.
        val scope = restartComposer.endRestartGroup()
        scope?.updateScope(ComposeWrapper(popupPositionProvider, dismiss, popupProperties, content, changed, defaults, 0))
    }

}
