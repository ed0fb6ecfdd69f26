package app.compose.text

import androidx.camera.core.impl.utils.o_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.composable.rememberLambda
import app.content.ProvideColorAndStyle
import app.imageupload.DropdownItemText
import app.styles.LocalTextStyles
import app.styles.ScopedContent
import app.styles.TextStyles
import kotlin.jvm.internal.Lambda

/**
 * Variant 0 expects first to be TextFieldInfo and second a String. Any other variant expects t0_2
 * and a Function3.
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
                // The low two bits equal to 2, together with a skipping composer, mean no input
                // changed, so the whole group is skipped.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val contentPadding = ControlDefaults.contentPadding
                    val colors = ControlDefaults.colors(color, composer, 5)
                    val info = first as TextFieldInfo
                    val infoChanged = composer.changed(info)
                    var onClick = composer.rememberedValue()
                    // the callback is rebuilt only when the info changed or nothing was remembered yet
                    if (infoChanged || onClick === Composer.Empty) {
                        onClick = TextFieldInfoCallback(info, 1)
                        // Remembering the callback keeps the same instance across recompositions
                        // while info stays equal.
                        composer.updateRememberedValue(onClick)
                    }
                    o_2.d(
                        onClick as () -> Unit,
                        colors,
                        rememberLambda(-929149933, DropdownItemText(second as String, 1), composer),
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
                    // The style is read from LocalTextStyles at this point in the tree, so a
                    // nearer provider takes precedence.
                    val style = (composer.consume(LocalTextStyles) as TextStyles).textStyle
                    val content = rememberLambda(
                        1327513942,
                        ScopedContent(first as t0_2, second as Function3<*, *, *, *>),
                        composer
                    )
                    ProvideColorAndStyle(color, style, content, composer, 384)
                }
            }
        }
    }
}
