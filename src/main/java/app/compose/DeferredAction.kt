/*
 * Holds a no-argument callback chosen by kind: either a deferred popup parameter update or a reset
 * of five states. The five slots are cast to whatever that kind needs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 reads the PopupLayout and its four update arguments from the slots in order; any other
 * kind needs five MutableState slots.
 */
class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) :
    Lambda<Unit>(0),
    Function0<Unit> {

    /**
     * Kind 0 repeats updateParameters with the captured arguments. Any other kind resets five states: -1, two
     * empty strings, an empty list and true.
     */
    override fun invoke() {
        // The first state receives an Int and the fourth a list, so the states passed in must hold
        // those value types.
        when (this.kind) {
            0 -> {
                (first as PopupLayout).updateParameters(second as Function0<Unit>?, third as PopupProperties, fourth as String, fifth as LayoutDirection)
            }
            else -> {
                (first as MutableState<Any?>).value = -1
                (second as MutableState<Any?>).value = ""
                (third as MutableState<Any?>).value = ""
                (fourth as MutableState<Any?>).value = emptyList<Any?>()
                (fifth as MutableState<Any?>).value = true
            }
        }
    }
}
