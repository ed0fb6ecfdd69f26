package app.compose

import B1.F_2
import X0.E_2
import android.os.Looper
import kotlin.jvm.internal.Lambda
import x1.q_2

class PopupCallback(
    val view: F_2,
    val kind: Int
) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val node = (p1 as E_2).A0()
                // The !! throws if A0 returns null.
                view.l(node!!)
            }
            1 -> {
                view.popupContentSize = q_2((p1 as q_2).a)
                view.m()
            }
            else -> {
                val action = (p1 as Function0<Unit>)
                // The action runs inline when already on the handler's looper, and is posted
                // otherwise. With no handler, post is skipped and the action never runs.
                if (view.getHandler()?.getLooper() == Looper.myLooper()) {
                    action.invoke()
                } else {
                    view.getHandler()?.post(A1.a_2(action, 2))
                }
            }
        }
    }
}
