@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(ExperimentalComposeApi::class)

package app.compose

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.window.PopupLayout

class SuspendTracker(val popup: PopupLayout) {

    suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Wait for a frame, then re-check where the view sits on screen
            val policy = coroutineContext[InfiniteAnimationPolicy.Key] as InfiniteAnimationPolicy?
            if (policy == null) {
                // Without an InfiniteAnimationPolicy in the context, the frame wait runs directly.
                // Otherwise it runs inside policy.onInfiniteOperation.
                coroutineContext.monotonicFrameClock.withFrameNanos(PropertyReceiverAction.ignoreFrame)
            } else {
                policy.onInfiniteOperation { coroutineContext.monotonicFrameClock.withFrameNanos(PropertyReceiverAction.ignoreFrame) }
            }
            // The layout's location buffer and view are its own: it reads the old coordinates,
            // asks for the new ones and updates its parent bounds only after a move.
            popup.pollForLocationOnScreenChange()
        }
    }
}
