@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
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
     * Kind 0 repeats updateParameters with the captured arguments. Any other kind resets five states: -1, two
     * empty strings, an empty list and true.
     */
    override fun invoke() {
        when (this.kind) {
            0 -> {
                (view as PopupLayout).updateParameters(callback as Function0<Unit>?, anchor as PopupProperties, anchorBounds as String, layoutData as LayoutDirection)
            }
            else -> {
                (view as MutableState<Any?>).value = -1
                (callback as MutableState<Any?>).value = ""
                (anchor as MutableState<Any?>).value = ""
                (anchorBounds as MutableState<Any?>).value = emptyList<Any?>()
                (layoutData as MutableState<Any?>).value = true
            }
        }
    }
}
