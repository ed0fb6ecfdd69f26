package app.imageupload

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedVisibilityContent(
    val content: Function2<Composer, Int, Any?>,
    val changedBits: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * The scope is unused. For example, changedBits 0x600 gives (0x600 shr 9) and 0xE = 0x2.
     */
    override fun invoke(item: AnimatedVisibilityScope, composer: Composer, params: Int) {
        // forwards the content's own change bits taken from the captured flags
        content(composer, (changedBits shr 9) and 0xE)
    }
}
