/*
 * Undoes an AndroidViewHolder's attachment and forwards touch input to it, with kind choosing the
 * branch. Kind 0 unregisters the holder from p1 when p1 is an AndroidComposeView, the reverse of
 * LayoutNodeAttachLambda's kind 0. It then removes the holder's children without requesting
 * layout. Other kinds take p1 as a MotionEvent and return whether the holder handled it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(InternalComposeUiApi::class)

package app.ui

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.InternalComposeUiApi
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder

/**
 * AndroidViewHolder's detach and touch callbacks, chosen by kind.
 */
class ViewGroupTouchLambda(holder: AndroidViewHolder, kind: Int) : Function1<Any?, Any?> {
    @JvmField val kind: Int = kind
    @JvmField val holder: AndroidViewHolder = holder

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = p1 as? AndroidComposeView
                val group: ViewGroup = holder
                if (owner != null) {
                    owner.removeAndroidView(holder)
                }
                group.removeAllViewsInLayout()
                return Unit
            }
            else -> {
                val motionEvent = p1 as MotionEvent
                val action = motionEvent.getActionMasked()
                val target: View = holder
                // Plain touch actions are dispatched as touch events, everything else as generic motion
                if (0 <= action && action < 7) {
                    return target.dispatchTouchEvent(motionEvent)
                }
                return target.dispatchGenericMotionEvent(motionEvent)
            }
        }
    }
}
