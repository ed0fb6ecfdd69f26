package app.window.callbacks

import androidx.window.core.ExperimentalWindowApi

/**
 * Receives lifecycle updates from a [ViewSession].
 */
@ExperimentalWindowApi
interface SessionStateListener {
    /**
     * Invoked when the [ViewSession] has started.
     */
    fun onSessionStarted(session: ViewSession)

    /**
     * Invoked when the visibility of the embedded view changes.
     */
    fun onContainerVisibilityChanged(isVisible: Boolean)

    /**
     * Invoked when the [ViewSession] ends, with the error if there was one.
     */
    fun onSessionEnded(err: Throwable?)
}
