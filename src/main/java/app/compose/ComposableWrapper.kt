@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util.compat.NamedCall
import kotlin.jvm.internal.Lambda

class ComposableWrapper(
    val modifier: Modifier,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    /**
     * The incoming Int is ignored. Flags always come from the stored changedFlags with bit 0 set,
     * passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, i: Int) {
        when (this.kind) {
            0 -> {
                // Kind 0 calls compose-ui's DialogLayout and kind 1 SubcomposeLayout. Any other
                // value falls through to SelectionContainer.
                val flags = updateChangedFlags(changedFlags or 1)
                NamedCall.call(Class.forName("androidx.compose.ui.window.AndroidDialog_androidKt"), null, "access\$DialogLayout", modifier, content, composer, flags, defaultFlags)
            }
            1 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                NamedCall.call(Class.forName("androidx.compose.ui.layout.SubcomposeLayoutKt"), null, "SubcomposeLayout", modifier, content, composer, flags, defaultFlags)
            }
            else -> {
                val flags = updateChangedFlags(changedFlags or 1)
                NamedCall.call(Class.forName("androidx.compose.foundation.text.selection.SelectionContainerKt"), null, "SelectionContainer", modifier, content, composer, flags, defaultFlags)
            }
        }
    }
}
