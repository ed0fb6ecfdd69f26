/*
 * Renders either a snackbar action button or a material3 button's content, chosen by variant, from
 * a color and two untyped slots. Variant 0 builds text-button colors from color, remembers a click
 * callback keyed on the SnackbarData in first, and passes TextButton a text lambda made from the
 * String in second. Any other variant reads labelLarge from LocalTypography and provides color and
 * that style around content built from first and second. Both branches leave the body out when the
 * composer allows skipping.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material.SnackbarData
import androidx.compose.material3.LocalTypography
import app.imageupload.DropdownItemText
import androidx.compose.material3.Typography
import androidx.compose.runtime.internal.composableLambda
import app.util.compat.NamedCall
import kotlin.jvm.internal.Lambda

/**
 * Variant 0 expects first to be SnackbarData and second a String. Any other variant expects
 * PaddingValues and a Function3.
 */
class TextComposableLambdaPair(
    val variant: Int,
    val color: Long,
    val first: Any?,
    val second: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // A low-bit value of 2 in changed, together with composer.skipping, skips the
                // whole body; any other value recomposes it.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only color is passed through; the other two color slots are given as 0L.
                    val colors = NamedCall.call(ButtonDefaults::class.java, ButtonDefaults, "textButtonColors-RGew2ao", 0L, color, 0L, composer, 0, 5)
                    val info = first as SnackbarData
                    // The comparison with the previous info and the remembered callback occupy
                    // consecutive slots, so this order must stay the same on every run.
                    val infoChanged = composer.changed(info)
                    var onClick = composer.rememberedValue()
                    // the callback is rebuilt only when the info changed or nothing was remembered yet
                    if (infoChanged || onClick === Composer.Empty) {
                        // The new callback captures the current info, so a changed SnackbarData
                        // gets a callback bound to itself.
                        onClick = NamedCall.create("androidx.compose.material.SnackbarKt\$Snackbar\$actionComposable\$1\$1\$1", info)
                        composer.updateRememberedValue(onClick)
                    }
                    // Only onClick, colors and the text content are supplied; nulls and false fill
                    // the remaining parameters, followed by the composer and two flag arguments.
                    NamedCall.call(Class.forName("androidx.compose.material.ButtonKt"), null, "TextButton",
                        onClick as () -> Unit, null, false, null, null, null, null,
                        colors, null,
                        composableLambda(composer, -929149933, true, DropdownItemText(second as String, 1)),
                        composer,
                        805306368,
                        382
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The style is read from LocalTypography at this point in the tree, so a
                    // nearer provider takes precedence.
                    val style = (composer.consume(LocalTypography) as Typography).labelLarge
                    // first must be PaddingValues and second a Function3, or these casts throw
                    // ClassCastException when the branch runs.
                    val content = composableLambda(
                        composer, 1327513942, true,
                        NamedCall.create("androidx.compose.material3.ButtonKt\$Button\$2\$1", first as PaddingValues, second as Function3<*, *, *, *>)
                    )
                    // color and the labelLarge style are handed down around content, with 384 as
                    // the flags argument.
                    NamedCall.call(Class.forName("androidx.compose.material3.internal.ProvideContentColorTextStyleKt"), null, "ProvideContentColorTextStyle-3J-VO9M", color, style, content, composer, 384)
                }
            }
        }
    }
}
