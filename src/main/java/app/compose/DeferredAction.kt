package app.compose

import B1.F_2
import B1.L_2
import o0.U0_2
import kotlin.jvm.internal.Lambda

class DeferredAction(
    val view: Any?,
    val callback: Any?,
    val anchor: Any?,
    val anchorBounds: Any?,
    val layoutData: Any?,
    val kind: Int
) :
    Lambda<Unit>(0),
    Function0<Unit> {

    /**
     * Kind 0 repeats j with the captured arguments. Any other kind resets five states: -1, two
     * empty strings, an empty list and true.
     */
    override fun invoke() {
        when (this.kind) {
            0 -> {
                (view as F_2).j(callback as Function0<Unit>, anchor as L_2, anchorBounds as String, layoutData as x1.r_2)
            }
            else -> {
                (view as U0_2).value = -1
                (callback as U0_2).value = ""
                (anchor as U0_2).value = ""
                (anchorBounds as U0_2).value = emptyList<Any?>()
                (layoutData as U0_2).value = true
            }
        }
    }
}
