/*
 * Packs several unrelated two-argument callbacks into one class. The constructor stores three
 * untyped values plus a mode, and invoke casts first, second and third differently for each mode.
 * Mode 0 may launch a background update on the view model's scope and always resets a Boolean
 * state. Mode 4 feeds a drag position into nested scrolling. Every other mode is a composable body
 * that skips when nothing changed and otherwise emits UI. The secondary constructors reorder their
 * arguments for modes 2 and 8, so each mode's casts only hold when its values arrive in the
 * expected slots.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.imageupload

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuColumn
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.outlineCutout
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The three captured values are untyped, and their real types depend entirely on mode; a wrong
 * combination fails with ClassCastException only when invoke reaches that branch.
 */
class PanelContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val mode: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Swaps the last two arguments, so second gets the state and third gets the list. That is why
     * mode 2 reads third as the list and second as the MutableState.
     */
    constructor(first: Function1<*, *>, second: List<*>, third: MutableState<*>) : this(first, third, second, 2)

    /**
     * Puts padding in first, the label-size state in second and the content in third; there is no
     * case for mode 8, so it reaches the else branch, which reads the values in that order.
     */
    constructor(state: MutableState<*>, padding: PaddingValues, content: Function2<*, *, *>?) : this(padding, state, content, 8)

    /**
     * Always returns Unit; p1 is a Composer in every mode except 0, where it is the property name,
     * and 4, where it is a position number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val propertyName = p1 as String
                val values = p2 as List<*>
                // The launch happens only when the state holds -1: -1 launches and 3 does not, but
                // the Boolean state below is set to false in both cases.
                if (((second as MutableState<*>).value as Number).toInt() == -1) {
                    val viewModel = first as DataEntryViewModel
                    // Dispatchers.IO keeps the update off the main thread, and viewModelScope ties
                    // the job to the view model, so the job is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = UpdatePropertyValuesLambda(values, viewModel, propertyName, null),
                    )
                }
                (third as MutableState<Any?>).value = false
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                // When the flags masked with 11 equal 2 and getSkipping() is true, skipToGroupEnd() is called and nothing
                // else runs. Modes 3 and later mask with 3 instead.
                if ((changedFlags and 11) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }

                val content = third as Function2<*, *, *>
                val name = first as String
                val values = second as List<*>
                composeIn(composer) {
                    // The button is enabled only when the name has at least one character and the
                    // list has at least one element, so a name of "" or an empty list gives a
                    // disabled button.
                    Button(
                        ProductEditorLambda(name, values, content, 0) as () -> Unit,
                        Modifier.padding(8.dp),
                        name.length > 0 && !values.isEmpty(),
                        content = ProductScreenCallbacks.buttonContent,
                    )
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 11) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }

                composeIn(composer) {
                    IconButton(
                        ProductEditorLambda(first as Function1<*, *>, third as List<*>, second as MutableState<*>, 1) as () -> Unit,
                        content = ProductScreenCallbacks.actionButtonContent,
                    )
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }

                val colors = first as ContextMenuColors
                val menuContent = third as Function1<ContextMenuScope, Unit>
                composeIn(composer) {
                    ContextMenuColumn(colors, second as Modifier) {
                        // remember keeps one scope for this position in the composition, and
                        // clear() runs before menuContent on every pass, so the items are rebuilt
                        // each time instead of piling onto those from the previous pass.
                        val scope = remember { ContextMenuScope() }
                        scope.clear()
                        menuContent(scope)
                        scope.Content(colors)
                    }
                }
                return Unit
            }
            4 -> {
                // p1 is the new drag position; p2 is not read in this mode.
                val position = (p1 as Number).toFloat()
                // The FloatRef is shared across calls, so it carries the consumed total from one
                // drag position to the next.
                val accumulated = first as kotlin.jvm.internal.Ref.FloatRef
                // Example: position 10 with element at 4 gives a delta of 6. element grows only by the
                // consumed amount, so any unconsumed part is measured again on the next call.
                val delta = position - accumulated.element
                val converter = second as ScrollingLogic
                // reverseIfNeeded flips the sign when the scroll logic runs in reverse and
                // toOffset places the value on the scroll axis; the consumed amount is flipped
                // back the same way before it is added.
                val scaled = with(converter) { delta.reverseIfNeeded().toOffset() }
                val consumed = with(converter) { (third as NestedScrollScope).scrollBy(scaled, NestedScrollSource.UserInput).toFloat().reverseIfNeeded() }
                // Example: a delta of 6 of which 4 is consumed moves element from 4 to 8, so a
                // later position of 10 gives a delta of 2.
                accumulated.element += consumed
            }
            5 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }

                composeIn(composer) { ProvideCommonCompositionLocals(first as Owner, second as UriHandler, third as @androidx.compose.runtime.Composable () -> Unit) }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }

                val local = LocalContentAlpha
                // Both values are read through the composer, so they come from the nearest
                // providers above this point in the composition.
                val color = composer.consume(LocalContentColor)
                val isLight = composer.consume(LocalColors).isLight
                // A luminance of exactly 0.5 fails both comparisons and always gives 0.6. With
                // isLight true and a luminance of 0.8, the result is 0.74.
                val luminance = color.luminance()
                // Alpha depends on whether the color's luminance matches the flag
                val contentAlpha = local provides (if (if (isLight) luminance > 0.5 else luminance < 0.5) 0.74f else 0.6f)
                val rowScope = first as RowScope
                val padding = second as PaddingValues
                val content = third as Function3<*, *, *, *>
                composeIn(composer) { CompositionLocalProvider(contentAlpha) { Row(Modifier.padding(padding), content = scoped(content)) } }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }

                // The alpha comes straight from the state's color: a color with alpha 0.38
                // provides 0.38, and its red, green and blue are not used.
                val contentAlpha = LocalContentAlpha provides ((first as State<*>).value as Color).alpha
                val padding = second as PaddingValues
                val content = third as Function3<*, *, *, *>
                // The button's content: the button text style, then the row of content in the padding.
                composeIn(composer) {
                    CompositionLocalProvider(contentAlpha) {
                        ProvideTextStyle(MaterialTheme.typography.button) { Row(Modifier.padding(padding), content = scoped(content)) }
                    }
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }

                // The node is tagged with the layout id "border", and its outline is cut where the
                // label sits, using the label size held in the state and the padding from first.
                val finalModifier = Modifier.layoutId("border")
                val labelSize = ((second as MutableState<*>).value as Size)
                val topPadding = androidx.compose.material.OutlinedTextFieldTopPadding
                val padding = first as PaddingValues
                val modifier = finalModifier.outlineCutout(labelSize, padding)
                // A Box policy aligned to the top start with propagateMinConstraints true, so the
                // child is measured with the node's minimum constraints.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                // The key hash, the composition locals and the materialized modifier are all read
                // before startReusableNode begins the node.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // If the applier is not an Applier, invalidApplier() runs and then a NullPointerException is thrown, so
                // nothing below executes.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // startReusableNode is paired with the endNode at the end of this branch; both
                // early exits above happen before the node starts, so the pair is never left open.
                composer.startReusableNode()
                // createNode(factory) runs when inserting is true, otherwise useNode() runs. The apply calls that follow
                // always run in this order.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                composer.apply(
                    measurePolicy,
                    ComposeUiNode.SetMeasurePolicy,
                )
                composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied when inserting is true or when rememberedValue() no longer equals
                // it.
                if (composer.inserting || (composer.rememberedValue() != keyHash)) {
                    // Storing the hash in the composer's remembered slot lets the next pass
                    // compare against it, so an unchanged hash is not applied again.
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setCompositeKeyHash)
                }
                composer.apply(
                    materialized,
                    ComposeUiNode.SetModifier,
                )
                // Whether content is null or not, exactly one replace group is opened and closed
                // before endNode, and content, when present, is invoked inside it with changed
                // flags 0.
                val content = third as Function2<Composer, Int, Any?>?
                if (content == null) {
                    composer.startReplaceGroup(719996434)
                } else {
                    composer.startReplaceGroup(-392416305)
                    content.invoke(composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
                return Unit
            }
        }
        return Unit
    }
}
