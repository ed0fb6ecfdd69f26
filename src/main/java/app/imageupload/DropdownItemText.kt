package app.imageupload

import androidx.compose.foundation.layout.D0_2
import app.compose.text.TextComponents
import app.runtime.Composer

class DropdownItemText(
    val text: String,
    val variant: Int,
) : Function3<D0_2, Composer, Int, Unit> {

    /**
     * Both variants draw the same text; they differ only in which bits of changed are masked
     * before deciding to skip.
     */
    override fun invoke(scope: D0_2, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips drawing and calls N only when the masked bits equal 0x10 and D returns
                // true; in every other case the text is emitted.
                if ((changed and 0x51) != 0x10 || !composer.D()) {
                    TextComponents.text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                } else {
                    composer.N()
                }
            }

            else -> {
                if ((changed and 0x11) != 0x10 || !composer.D()) {
                    TextComponents.text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                } else {
                    composer.N()
                }
            }
        }
    }
}
