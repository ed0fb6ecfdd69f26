/*
 * Wires a PopupLayout to three callbacks chosen by kind. One tracks the parent's layout
 * coordinates, one records a new content size and repositions the popup, and one runs an action on
 * the thread of the view's handler.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import android.os.Looper
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.window.PopupLayout

class PopupCallback(
    val view: PopupLayout,
    val kind: Int
) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val parentCoordinates = (p1 as LayoutCoordinates).parentLayoutCoordinates
                // The !! throws if parentLayoutCoordinates is null.
                view.updateParentLayoutCoordinates(parentCoordinates!!)
            }
            1 -> {
                // The size is stored first so that updatePosition computes from the new content
                // size.
                view.popupContentSize = IntSize((p1 as IntSize).packedValue)
                view.updatePosition()
            }
            else -> {
                val action = (p1 as Function0<Unit>)
                // On the handler's looper the action runs at once, and otherwise it is posted. If
                // getHandler returns null, the action runs directly only on a thread without a
                // looper, and is not run at all otherwise.
                if (view.getHandler()?.getLooper() == Looper.myLooper()) {
                    action.invoke()
                } else {
                    view.getHandler()?.post(action)
                }
            }
        }
    }
}
