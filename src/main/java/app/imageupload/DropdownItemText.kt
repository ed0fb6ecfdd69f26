package app.imageupload

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer

class DropdownItemText(
    val text: String,
    val variant: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Both variants draw the same text; they differ only in which bits of changed are masked
     * before deciding to skip.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips drawing and calls skipToGroupEnd only when the masked bits equal 0x10 and composer.skipping returns
                // true; in every other case the text is emitted.
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    composeIn(composer) { Text(text) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((changed and 0x11) != 0x10 || !composer.skipping) {
                    composeIn(composer) { Text(text) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
