/*
 * Packs five unrelated Compose and navigation callbacks into one Function1. Its invoke picks the
 * work from kind and casts the five untyped slots to whatever that kind needs. Kinds 0 and 3 are
 * disposable-effect bodies: each sets something up and returns a result that tears it down. Kind 1
 * draws the text cursor after the content, kind 2 starts a legacy input session, and any other
 * kind restores a navigation entry together with the entries before it. A slot's meaning changes
 * with kind, so the constructor argument order must match the branch that will read it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.TextLayoutResultProxy

import android.os.Bundle

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.util.compat.NamedCall

/**
 * The slots have no fixed type and each branch casts them, so a wrong kind or a misplaced slot
 * fails with ClassCastException when invoked, not at construction.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * The key string comes before the contract in this signature, but the arguments are passed on
     * so that they land in fourth and third, which is where branch 3 reads them. Kind is
     * fixed at 3.
     */
    constructor(
        holder: ActivityResultLauncherHolder<*>,
        registry: ActivityResultRegistry,
        key: String,
        contract: ActivityResultContract<*, *>,
        currentOnResult: MutableState<*>
    ) : this(holder, registry, contract, key, currentOnResult, 3)

    /**
     * Kinds 0 and 3 return the effect's dispose result; every other kind returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                p1 as DisposableEffectScope
                val popup = first as PopupLayout
                // The popup is added to its window manager before updateParameters receives the
                // captured callback and layout values.
                popup.show()
                popup.updateParameters(second as Function0<Unit>?, third as PopupProperties, fourth as String, fifth as LayoutDirection)
                // On dispose the composition is torn down before the popup is dismissed.
                return p1.onDispose { popup.disposeComposition(); popup.dismiss() }
            }
            1 -> {
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                val alpha = (first as CursorAnimationState).cursorAlpha
                // When alpha is zero nothing is drawn, but the content has already been drawn.
                if (alpha != 0.0f) {
                    // TextRange packs start in the upper 32 bits and end in the lower, so shifting
                    // right by 32 gives the selection start; for a selection from 5 to 8 the
                    // cursor is placed at offset 5.
                    val range = (third as TextFieldValue).selection.packedValue
                    val textRangeField = TextRange.Zero
                    // The start indexes the untransformed text, so it is mapped into the visual
                    // text before the layout is queried.
                    val offset = (second as OffsetMapping).originalToTransformed((range shr 32).toInt())
                    val layoutResult: TextLayoutResultProxy? = (fourth as LegacyTextFieldState).layoutResult
                    val textLayout: TextLayoutResult? = if (layoutResult != null) layoutResult.value else null
                    // Without a layout result the cursor falls back to an empty rectangle at the
                    // origin.
                    val cursorRect = if (textLayout != null) textLayout.getCursorRect(offset) else Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    val cursorWidth = with(scope) { DefaultCursorThickness.toPx() }
                    val halfWidth = cursorWidth / 2
                    // The centre of the line is clamped to stay half a stroke inside the draw
                    // area. With a 2 px stroke on a 100 px wide field, a cursor left of 0 gives x
                    // = max(min(1, 99), 1) = 1, and a left of 100 gives min(101, 99) = 99.
                    val x = maxOf(
                        minOf(cursorRect.left + halfWidth, scope.size.width - halfWidth),
                        halfWidth
                    )
                    val start = Offset(x, cursorRect.top)
                    val end = Offset(x, cursorRect.bottom)
                    scope.drawLine(fifth as Brush, start, end, cursorWidth, alpha = alpha)
                }
                return Unit
            }
            2 -> {
                val params = p1 as LegacyTextInputMethodRequest
                val node = NamedCall.callDeclared(LegacyPlatformTextInputServiceAdapter::class.java, second, "getTextInputModifierNode")
                // The request keeps the value, options and callbacks, and from a non-null node its
                // text field state, selection manager and view configuration.
                params.startInput(first as TextFieldValue, node as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode?, third as ImeOptions,
                    fourth as Function1<List<androidx.compose.ui.text.input.EditCommand>, Unit>,
                    fifth as Function1<androidx.compose.ui.text.input.ImeAction, Unit>)
                return Unit
            }
            3 -> {
                p1 as DisposableEffectScope
                // The callback is read from the state each time a result arrives, so a newer
                // lambda stored in it after registration is the one that runs.
                val onResult = { result: Any? -> ((fifth as State<*>).value as (Any?) -> Unit).invoke(result) }
                val contract = third as ActivityResultContract<Any?, Any?>
                // Registers under the key from the fourth slot. The holder keeps the returned
                // launcher until dispose unregisters it.
                val launcher = (second as ActivityResultRegistry).register(fourth as String, contract, onResult)
                val holder = first as ActivityResultLauncherHolder<Any?>
                holder.launcher = launcher
                return p1.onDispose { holder.unregister() }
            }
            else -> {
                val entry = p1 as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                val entries = second as List<*>
                val index = entries.indexOf(entry)
                val restored: List<*>
                // Each found entry takes the slice from the last consumed position up to and
                // including itself, and the counter moves past it. With entries [a, b, c, d] and
                // the counter at 0, c yields [a, b, c] and the counter becomes 3; d then yields
                // [d]. An entry earlier than the counter makes subList throw, so entries must
                // arrive in list order.
                if (index != -1) {
                    val lastIndex = third as Ref.IntRef
                    val from = lastIndex.element
                    val to = index + 1
                    restored = entries.subList(from, to)
                    lastIndex.element = to
                } else {
                    // An entry not in the list restores no other entries and leaves the counter
                    // unchanged.
                    restored = emptyList<Any?>()
                }
                val destination = entry.destination
                // NavController's addEntryToBackStack accessor is called by name with the
                // controller, the entry's destination, the arguments, the entry and the restored
                // slice.
                NamedCall.call(NavController::class.java, null, "access\$addEntryToBackStack", fourth as NavController, destination, fifth as Bundle?, entry, restored)
                return Unit
            }
        }
    }
}
