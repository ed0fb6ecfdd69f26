package app.compose

import A0.s_2
import I5.a_2
import X0.N0_2
import androidx.compose.foundation.text.selection.x_2
import kotlin.jvm.internal.Lambda
import o0.A_2
import o0.v_2

class ComposableWrapper(
    val modifier: s_2,
    val content: Function2<v_2, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) :
    Lambda<Unit>(2),
    Function2<v_2, Int, Unit> {

    /**
     * The incoming Int is ignored. Flags always come from the stored changedFlags with bit 0 set,
     * passed through A_2.V.
     */
    override fun invoke(composer: v_2, i: Int) {
        when (this.kind) {
            0 -> {
                // Kind 0 calls a_2.b and kind 1 calls N0_2.b. Any other value falls through to
                // x_2.d.
                val flags = A_2.V(changedFlags or 1)
                a_2.b(modifier, content, composer, flags, defaultFlags)
            }
            1 -> {
                val flags = A_2.V(changedFlags or 1)
                N0_2.b(modifier, content, composer, flags, defaultFlags)
            }
            else -> {
                val flags = A_2.V(changedFlags or 1)
                x_2.d(modifier, content, composer, flags, defaultFlags)
            }
        }
    }
}
