/*
 * Replays one of eleven composable calls chosen by kind, with the receiver in target and the
 * second input in argument, so the same call can be run again when its group restarts. Kinds 0 to
 * 4 and 6 to 10 derive flags from the saved flags and ignore the changed value that is passed in.
 * Kind 5 alone checks changed and may skip the group. Kinds 6 to 10 turn argument into content
 * with composable. Any other kind forwards argument to a ComposableLambda.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.product

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.ContextMenuArea
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composer
import com.misavik.massrofistoreowners.models.Product.ProductProperties
import androidx.compose.runtime.CompositionLocalProvider
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.text.TextStyle
import app.imageupload.PropertyChip
import app.imageupload.composable
import app.imageupload.composeIn

/**
 * Re-runs the composable selected by [kind] with the saved [target] and [argument]. For kind 5, [flags] is the
 * index passed on; otherwise it holds the changed flags.
 */
class ComposableWrapper(
    val target: Any?,
    val flags: Int,
    val kind: Int,
    val argument: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes kind to 5 and stores itemProvider as target, so flags is read as an index.
     */
    constructor(flags: Int, itemProvider: LazyLayoutItemProvider, argument: Any?) : this(itemProvider, flags, 5, argument)

    /**
     * composer comes from the running composition, and only kind 5 reads changed.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Restarts pass the saved flags with bit 1 set, through updateChangedFlags, and ignore the
                // changed value given to invoke.
                val updated = updateChangedFlags(flags or 1)
                // argument must be the list of values shown under the property group.
                composeIn(composer) { ProductPropertyViews.PropertyGroup(target as ProductProperties, argument as List<*>) }
            }
            1 -> {
                val updated = updateChangedFlags(flags or 1)
                // target is the chip's label, and argument is the action it runs.
                composeIn(composer) { PropertyChip(target as String, argument as () -> Unit) }
            }
            2 -> {
                val updated = updateChangedFlags(flags or 1)
                // argument is the state that the transition is animated to.
                composeIn(composer) { (target as Transition<Any?>).animateTo(argument) }
            }
            3 -> {
                val updated = updateChangedFlags(flags or 1)
                // target is the canvas modifier, and argument is the drawing block run inside
                // DrawScope.
                composeIn(composer) { Canvas(target as Modifier, argument as DrawScope.() -> Unit) }
            }
            4 -> {
                val updated = updateChangedFlags(flags or 1)
                composeIn(composer) { (target as ContextMenuScope).Content(argument as ContextMenuColors) }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here flags is the item's index, and a null argument fails at the non-null
                    // assertion.
                    composeIn(composer) { (target as LazyLayoutItemProvider).Item(flags, argument!!) }
                }
            }
            6 -> {
                val updated = updateChangedFlags(flags or 1)
                // The text field's context menu wraps the content built from argument.
                composeIn(composer) { ContextMenuArea(target as TextFieldSelectionManager, composable(argument)) }
            }
            7 -> {
                val updated = updateChangedFlags(flags or 1)
                composeIn(composer) { ProvideAndroidCompositionLocals(target as AndroidComposeView, composable(argument)) }
            }
            8 -> {
                val updated = updateChangedFlags(flags or 1)
                composeIn(composer) { ProvideTextStyle(target as TextStyle, composable(argument)) }
            }
            9 -> {
                val locals = target as Array<ProvidedValue<*>>
                // The provided values are copied before being spread, so the array held in target
                // is not handed on itself.
                val copy = Arrays.copyOf(locals, locals.size)
                val updated = updateChangedFlags(flags or 1)
                composeIn(composer) { CompositionLocalProvider(*copy, content = composable(argument)) }
            }
            10 -> {
                val updated = updateChangedFlags(flags or 1)
                // Provides a single value from target around the content built from argument.
                composeIn(composer) { CompositionLocalProvider(target as ProvidedValue<*>, composable(argument)) }
            }
            else -> {
                // Unlike the other kinds, bit 1 is set on the result of updateChangedFlags rather than on its
                // input.
                val updated = updateChangedFlags(flags) or 1
                (target as ComposableLambda).invoke(argument, composer, updated)
            }
        }
    }
}
