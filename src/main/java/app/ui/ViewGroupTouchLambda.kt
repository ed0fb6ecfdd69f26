package app.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.y_2

/**
 * The view is accepted as MyWebView and stored as InteropViewHolder.
 */
class ViewGroupTouchLambda(view: MyWebView, kind: Int) : Function1<Any?, Any?> {
    @JvmField val kind: Int = kind
    @JvmField val view: InteropViewHolder = view

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = p1 as? y_2
                val group: ViewGroup = view
                if (owner != null) {
                    owner.p(E0.c_2(15, owner, group))
                }
                // Children are removed even when there is no owner.
                group.removeAllViewsInLayout()
                return Unit
            }
            else -> {
                val motionEvent = p1 as MotionEvent
                val action = motionEvent.getActionMasked()
                val target: View = view
                // Plain touch actions are dispatched as touch events, everything else as generic motion
                if (0 <= action && action < 7) {
                    return target.dispatchTouchEvent(motionEvent)
                }
                return target.dispatchGenericMotionEvent(motionEvent)
            }
        }
    }
}
