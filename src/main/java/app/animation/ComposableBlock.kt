/*
 * Implements a three-argument composable lambda that runs one of five bodies chosen by kind. Each
 * body reads its inputs from the four untyped fields, and its receiver, composer and change flags
 * from invoke's arguments. Kinds 0 and 2 return a Modifier, either an enter/exit transition
 * modifier or a blinking-cursor draw modifier. Kinds 1 and 3 and the else branch emit UI and
 * return Unit: a read-only section dropdown, an animated snackbar slot and a padded box of
 * formatted text. Each body casts its fields to the types it expects, so a field of the wrong type
 * fails with ClassCastException. rememberedValue and updateRememberedValue read and write slots in
 * call order, so the sequence of these calls in each branch must not change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material.ExperimentalMaterialApi::class)

package app.animation

import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.createModifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.compose.ActionLambda
import app.compose.ContentComposable
import app.imageupload.DataEntryViewModel
import app.imageupload.DropdownItemText
import app.util.compat.NamedCall
import app.imageupload.NoOpStringCallback
import app.imageupload.ProductEditorLambda
import app.imageupload.ProductScreenCallbacks
import app.imageupload.StopLoadingAction
import app.imageupload.composable
import app.imageupload.composeIn

// Holds several composable bodies; [kind] selects which one invoke runs.
class ComposableBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fills the fields for the else branch: secondaryText becomes first (the format text), items
     * becomes second, selectedIndex becomes third, primaryText becomes fourth (the title), and
     * kind is 4. With primaryText "Size", secondaryText "%s cm", items ["10", "20"] and
     * selectedIndex 1, the box shows "Size" above "20 cm".
     */
    constructor(primaryText: String, secondaryText: String, items: Array<Any?>, selectedIndex: MutableIntState) :
        this(secondaryText, items, selectedIndex, primaryText, 4)

    /**
     * The arguments arrive untyped because of Function3, and each branch casts them. Only kind 1,
     * kind 3 and the else branch read flags, and they read it as a Number.
     */
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        flags: Any?
    ): Any? {
        // Composer.Empty is what rememberedValue yields for a slot that has never been written, so
        // every cache check below compares against it by identity.
        val empty: Any? = Composer.Empty
        // Kind 3 and the else branch pass this to their box measure policy, which places children
        // at the top start corner.
        val alignment: Alignment = Alignment.TopStart

        val unit: Unit = Unit

        val firstValue: Any? = first
        val fourthValue: Any? = fourth

        val secondValue: Any? = second
        val thirdValue: Any? = third

        when (kind) {
            0 -> {
                // modifier is a var because the composeIn block reassigns it. The returned value
                // is the receiver with the transition modifier chained after it.
                var modifier = receiver as Modifier
                val composer = composerArg as Composer
                // Opened here and closed by composer.endReplaceGroup() before the return. The two
                // calls must stay paired.
                composer.startReplaceGroup(1840112047)
                // In this branch, first must be an AnimatedVisibilityScopeImpl, second an
                // EnterTransition, third an ExitTransition and fourth the String label.
                val transition: Transition<EnterExitState> = (firstValue as AnimatedVisibilityScopeImpl).transition
                val exitTransition: ExitTransition = thirdValue as ExitTransition
                composeIn(composer) {
                    modifier = modifier.then(
                        transition.createModifier(secondValue as EnterTransition, exitTransition, label = fourthValue as String)
                    )
                }
                composer.endReplaceGroup()
                return modifier
            }

            1 -> {
                // In this branch, first is a State holding the selected text, second is a State
                // holding the expanded Boolean, third is the DataEntryViewModel and fourth is the
                // list of section names.
                val boxScope: ExposedDropdownMenuBoxScope = receiver as ExposedDropdownMenuBoxScope
                val composer = composerArg as Composer
                val intValue = (flags as Number).toInt()
                // Worked trace: flags 16 with boxScope unchanged gives 16 or 2 = 18, and 18 and 91
                // = 18, so a skipping composer jumps past the body. Flags 0 gives 2, and 2 and 91
                // = 2, so the body runs.
                var changed = intValue
                // Bits 1 to 3 of the flags are filled in only when the caller left them at zero: 4
                // when composer.changed(boxScope) is true, otherwise 2.
                if ((intValue and 14) == 0) {
                    changed = intValue or (if (composer.changed(boxScope)) 4 else 2)
                }
                // When the flags masked with 91 equal 18 and composer.skipping is true, the body
                // is bypassed and only composer.skipToGroupEnd() runs.
                if ((changed and 91) != 18 || !composer.skipping) {
                    // Reading .value during composition subscribes this group to the State, so a
                    // new selection or a change in expansion recomposes it.
                    val text: String = (firstValue as State<*>).value as String
                    val modifier: Modifier = Modifier.fillMaxWidth(1.0f)
                    val expandedState: State<*> = secondValue as State<*>
                    // The trailing icon is built from ContentComposable with the expanded state
                    // and wrapped in a composableLambda held by this composer.
                    val trailingIcon = composable(composableLambda(composer, 908182282, true, ContentComposable(expandedState, 3)))
                    composeIn(composer) {
                        // The field is read-only, so the text it shows comes only from the first
                        // State and not from typing.
                        OutlinedTextField(
                            text, NoOpStringCallback, modifier,
                            readOnly = true, label = ProductScreenCallbacks.sectionLabel,
                            trailingIcon = trailingIcon,
                        )
                    }
                    val viewModel: DataEntryViewModel = thirdValue as DataEntryViewModel
                    composeIn(composer) {
                        with(boxScope) {
                            // The menu is open while the expanded State holds true, and a dismiss
                            // request goes to StopLoadingAction(viewModel). Every element of
                            // fourth must be a String, because SectionMenuItems casts each one.
                            ExposedDropdownMenu(
                                expandedState.value as Boolean, StopLoadingAction(viewModel),
                                content = { SectionMenuItems(fourthValue as List<*>, viewModel) },
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                // In this branch, first is the Brush, second the LegacyTextFieldState, third the
                // TextFieldValue and fourth the OffsetMapping.
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                // Every startReplaceGroup in this branch is matched by an endReplaceGroup, including the empty group in the else
                // path. Group nesting therefore stays the same whichever way the condition goes.
                composer.startReplaceGroup(-84507373)
                // The CursorAnimationState is created on the first composition of this group and
                // reused afterwards, so its animation progress survives recomposition.
                var cached: Any? = composer.rememberedValue()
                if (cached === empty) {
                    cached = CursorAnimationState()
                    composer.updateRememberedValue(cached)
                }
                val cursorState: CursorAnimationState = cached as CursorAnimationState
                // For example, SolidColor(Color.Red) or any gradient Brush gives 1. Only
                // SolidColor(Color.Unspecified) gives 0, and that keeps the cursor from being
                // drawn.
                val brush = firstValue as Brush
                // 0 when the brush is a solid color with the unspecified value 16
                val colorFlag: Int = if (
                    !(brush is SolidColor) ||
                    (brush as SolidColor).value != Color.Unspecified
                ) 1 else 0
                val result: Modifier
                // All four checks must pass for the draw block to be attached; otherwise the plain
                // Modifier is returned.
                if (composer.consume(LocalWindowInfo).isWindowFocused &&
                    (secondValue as LegacyTextFieldState).hasFocus &&
                    (thirdValue as TextFieldValue).selection.collapsed &&
                    colorFlag != 0
                ) {
                    composer.startReplaceGroup(808320157)
                    // The selection and the annotated text are the keys of the LaunchedEffect
                    // below, so moving the cursor or editing the text restarts
                    // cursorState.snapToVisibleAndAnimate.
                    val selection = (thirdValue as TextFieldValue).selection
                    val stateChanged = composer.changed(cursorState)
                    var effectBlock: Any? = composer.rememberedValue()
                    if (stateChanged || effectBlock === empty) {
                        effectBlock = suspend { cursorState.snapToVisibleAndAnimate() }
                        composer.updateRememberedValue(effectBlock)
                    }
                    val effect = effectBlock as suspend () -> Unit
                    composeIn(composer) { LaunchedEffect((thirdValue as TextFieldValue).annotatedString, selection) { effect() } }
                    // Any change among the cursor state, offset mapping, text value, field state
                    // or brush rebuilds the draw block. Boolean or does not short-circuit, so all
                    // five changed calls run on every pass and consume the same sequence of
                    // composer slots.
                    val anyChanged = composer.changed(cursorState) or composer.changed(fourthValue as OffsetMapping) or
                        composer.changed(thirdValue) or composer.changed(secondValue) or composer.changed(brush)
                    var drawBlock: Any? = composer.rememberedValue()
                    if (anyChanged || drawBlock === empty) {
                        // ActionLambda receives the same five values with selector 1, and the
                        // result becomes the drawWithContent block.
                        drawBlock = ActionLambda(
                            cursorState, fourthValue as OffsetMapping, thirdValue as TextFieldValue,
                            secondValue as LegacyTextFieldState, firstValue as Brush, 1
                        )
                        composer.updateRememberedValue(drawBlock)
                    }
                    result = modifier.drawWithContent(drawBlock as ContentDrawScope.() -> Unit)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(809534830)
                    composer.endReplaceGroup()
                    result = Modifier
                }
                composer.endReplaceGroup()
                return result
            }

            3 -> {
                // In this branch, first (current) is the SnackbarData this slot shows and may be
                // null, second (target) is the data to show now, third is the list of entries and
                // fourth is the fade state object. The receiver is the slot content, which is
                // called once the node is set up.
                val content = receiver as (Composer, Int) -> Unit
                val composer = composerArg as Composer
                var changed = (flags as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(content)) 4 else 2)
                }
                // Worked trace: flags 16 with content unchanged gives 16 or 2 = 18, and 18 and 19
                // = 18, so a skipping composer bypasses the body. Flags 1 gives 3, and 3 and 19 =
                // 3, so the body runs.
                if ((changed and 19) != 18 || !composer.skipping) {
                    val target: SnackbarData? = secondValue as SnackbarData?
                    val current: SnackbarData? = firstValue as SnackbarData?
                    val isCurrent: Boolean = current == target
                    // A slot whose data equals the target fades and scales in over 150 ms. Any
                    // other slot animates out over 75 ms with no delay.
                    val duration: Int = if (isCurrent) 150 else 75
                    var delay: Int
                    if (!isCurrent) {
                        delay = 0
                    } else {
                        val items: List<*> = thirdValue as List<*>
                        val nonNullItems = ArrayList<Any>(items.size)
                        val size: Int = items.size
                        var index = 0
                        while (index < size) {
                            val item = items[index]
                            if (item != null) {
                                nonNullItems.add(item)
                            }
                            index += 1
                        }
                        // Worked example: a current slot with items [A, null] has one non-null
                        // entry, so its delay is 0 and it appears at once. With [A, B] the delay
                        // is 75, the same length as the outgoing 75 ms animation.
                        delay = if (nonNullItems.size != 1) 75 else 0
                    }
                    val alphaSpec: TweenSpec<Float> = TweenSpec(duration, delay, LinearEasing)
                    val currentChanged = composer.changed(current)
                    // fourth must not be null, because the !! throws NullPointerException
                    // otherwise.
                    val fadeInFadeOutState: Any = fourthValue!!
                    val anyChanged = currentChanged or composer.changed(fadeInFadeOutState)
                    var cached: Any? = composer.rememberedValue()
                    if (anyChanged || cached === empty) {
                        // This runs after the alpha animation ends. If current differs from what
                        // NamedCall.field reads as "current" from the fade state, entries whose
                        // "key" equals current are removed from "items", and the state's "scope"
                        // is invalidated so that it recomposes.
                        cached = {
                            if (current != NamedCall.field(fadeInFadeOutState, "current")) {
                                (NamedCall.field(fadeInFadeOutState, "items") as MutableList<*>).removeAll { NamedCall.field(it!!, "key") == current }
                                (NamedCall.field(fadeInFadeOutState, "scope") as androidx.compose.runtime.RecomposeScope?)?.invalidate()
                            }
                        }
                        composer.updateRememberedValue(cached)
                    }
                    val callback = cached as () -> Unit
                    var alphaCached: Any? = composer.rememberedValue()
                    if (alphaCached === empty) {
                        // The initial value is taken only on the first composition: an incoming
                        // slot starts at alpha 0 and an outgoing slot at 1.
                        alphaCached = Animatable(if (isCurrent) 0.0f else 1.0f)
                        composer.updateRememberedValue(alphaCached)
                    }
                    val alphaAnimatable = alphaCached as Animatable<Float, AnimationVector1D>
                    val alphaChanged = composer.changed(alphaAnimatable) or composer.changed(isCurrent) or
                        composer.changed(alphaSpec) or composer.changed(callback)
                    var alphaEffect: Any? = composer.rememberedValue()
                    if (alphaChanged || alphaEffect === empty) {
                        alphaEffect = suspend {
                            // callback runs only after animateTo returns. If the effect is
                            // cancelled because isCurrent flipped, animateTo throws
                            // CancellationException and the removal is skipped.
                            alphaAnimatable.animateTo(if (isCurrent) 1f else 0f, alphaSpec)
                            callback()
                        }
                        composer.updateRememberedValue(alphaEffect)
                    }
                    // The effect is keyed on isCurrent, so when a slot stops being current the
                    // running animation is cancelled and a new one starts toward the opposite
                    // target.
                    composeIn(composer) { LaunchedEffect(isCurrent) { (alphaEffect as suspend () -> Unit)() } }
                    val alphaState = alphaAnimatable.internalState
                    val scaleSpec: TweenSpec<Float> = TweenSpec(duration, delay, FastOutSlowInEasing)

                    var scaleCached: Any? = composer.rememberedValue()
                    if (scaleCached === empty) {
                        // An incoming slot scales from 0.8 to 1. An outgoing slot scales from 1
                        // down to 0.8 with the same duration and delay as alpha, but with
                        // FastOutSlowInEasing instead of linear easing.
                        scaleCached = Animatable(if (isCurrent) 0.8f else 1.0f)
                        composer.updateRememberedValue(scaleCached)
                    }
                    val scaleAnimatable = scaleCached as Animatable<Float, AnimationVector1D>
                    val scaleChanged = composer.changed(scaleAnimatable) or composer.changed(isCurrent) or composer.changed(scaleSpec)
                    var scaleEffect: Any? = composer.rememberedValue()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = suspend { scaleAnimatable.animateTo(if (isCurrent) 1f else 0.8f, scaleSpec) }
                        composer.updateRememberedValue(scaleEffect)
                    }
                    composeIn(composer) { LaunchedEffect(isCurrent) { (scaleEffect as suspend () -> Unit)() } }
                    val scaleState = scaleAnimatable.internalState
                    // Reading the animatables' state values here subscribes composition to each
                    // animation frame, so the layer is rebuilt as scale and alpha move.
                    val layerModifier: Modifier = Modifier.graphicsLayer(
                        scaleX = (scaleState.value as Number).toFloat(),
                        scaleY = (scaleState.value as Number).toFloat(),
                        alpha = (alphaState.value as Number).toFloat(),
                    )
                    val semanticsChanged = composer.changed(current)
                    var semanticsBlock: Any? = composer.rememberedValue()
                    if (semanticsChanged || semanticsBlock === empty) {
                        // Marks the slot as a polite live region and wires the dismiss action to
                        // current's dismiss, which returns true. When current is null, the action
                        // dismisses nothing but still reports that it was handled.
                        semanticsBlock = { receiver: SemanticsPropertyReceiver ->
                            receiver.liveRegion = LiveRegionMode.Polite
                            receiver.dismiss { current?.dismiss(); true }
                        }
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsModifier: Modifier = layerModifier.semantics(
                        false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                    )
                    // This is a box policy with children at the top start and min constraints not
                    // propagated.
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(
                        alignment, false
                    )
                    // The hash and locals captured here are applied to the node below through the
                    // ComposeUiNode setters.
                    val compositeKey: Int = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    // materialize resolves composed modifiers in the chain against this composer
                    // before the chain is set on the node.
                    val materialized: Modifier = composer.materialize(
                        semanticsModifier
                    )
                    val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    // Node creation requires composer.applier to be an Applier; any other value ends in
                    // an exception here.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // composer.createNode(factory) runs when composer.inserting is true, and
                    // composer.useNode() runs otherwise.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    // The composite key is written only when composer.inserting is true or the stored
                    // value differs from compositeKey.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        // The remembered slot holds the last hash written, so on recomposition the
                        // setter runs again only when the hash has changed.
                        composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                    }
                    composer.apply(materialized, ComposeUiNode.SetModifier)
                    // Only bits 1 to 3 of changed are passed on. For changed 18, 14 and 18 = 2,
                    // which is the value set when composer.changed(content) was false.
                    content.invoke(composer, 14 and changed)
                    // Closes what composer.startReusableNode() opened. The node setters and the content call must
                    // stay between the two.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            else -> {
                // This branch is reached for kind 4 and for any kind not listed. The receiver is
                // the PaddingValues, first is the format text, second the items array, third the
                // selected index state and fourth the title.
                val innerPadding: PaddingValues = receiver as PaddingValues
                val composer = composerArg as Composer
                val intValue = (flags as Number).toInt()
                var changed = intValue
                // Worked trace: flags 0 with innerPadding changed gives 4, and 4 and 19 = 4, so
                // the body runs. Flags 16 with innerPadding unchanged gives 18, which a skipping
                // composer bypasses.
                if ((intValue and 6) == 0) {
                    changed = intValue or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if ((changed and 19) != 18 || !composer.skipping) {
                    // The box is padded by innerPadding and uses the same top-start box policy as
                    // kind 3.
                    val modifier: Modifier = Modifier.padding(
                        innerPadding
                    )
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(
                        alignment, false
                    )
                    val compositeKey: Int = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(
                        modifier
                    )
                    val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                    }
                    composer.apply(materialized, ComposeUiNode.SetModifier)
                    // Reading intValue during composition subscribes to the index state, so a new
                    // selection recomposes the text. The index must lie within items, or the array
                    // access throws ArrayIndexOutOfBoundsException.
                    val index: Int = (thirdValue as MutableIntState).intValue
                    val items: Array<Any?> = secondValue as Array<Any?>
                    composeIn(composer) {
                        // Only items[index] is passed as a format argument, so a second specifier
                        // in the format text throws MissingFormatArgumentException.
                        FormattedText(fourthValue as String, firstValue as String, *arrayOf<Any?>(items[index]))
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}

/** The section dropdown's items: a tap picks the section and closes the menu. */
@Composable
fun SectionMenuItems(sections: List<*>, viewModel: DataEntryViewModel) {
    // Each section is cast to String for the click handler, so a non-String element throws
    // ClassCastException. ProductEditorLambda receives the whole list along with the chosen
    // section. The label comes from DropdownItemText invoked on this row scope with flags 0.
    sections.forEach { section ->
        DropdownMenuItem(onClick = ProductEditorLambda(viewModel, section as String, sections) as () -> Unit) {
            DropdownItemText(section, 0).invoke(this, currentComposer, 0)
        }
    }
}

/** A title above a text formatted with args. */
@Composable
fun FormattedText(title: String, text: String, vararg args: Any?) {
    // The text is formatted with String.format in the default locale. For example, title "Size"
    // with text "%s cm" and args ["20"] shows "Size" in the h6 style above "20 cm".
    Column {
        Text(title, style = MaterialTheme.typography.h6)
        Text(text.format(*args))
    }
}
