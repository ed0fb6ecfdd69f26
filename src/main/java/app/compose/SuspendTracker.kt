package app.compose

import B1.F_2
import androidx.compose.ui.platform.J0_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import o0.H0_2

class SuspendTracker(val owner: F_2) {

    suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Wait for a frame, then re-check where the view sits on screen
            val policy = coroutineContext[J0_2.o0] as J0_2?
            if (policy == null) {
                // Without a J0_2 element in the context, the frame wait runs directly. Otherwise
                // it runs inside policy.L.
                H0_2.a(coroutineContext).k0(FrameCallbacks.ON_FRAME)
            } else {
                policy.L { H0_2.a(coroutineContext).k0(FrameCallbacks.ON_FRAME) }
            }
            // t1 is also the output buffer, so the old coordinates must be read before
            // getLocationOnScreen overwrites them. k runs only after a move.
            val location = owner.t1
            val prevX = location[0]
            val prevY = location[1]

            owner.e1.getLocationOnScreen(location)

            if (prevX != location[0] || prevY != location[1]) {
                owner.k()
            }
        }
    }
}
