package app.window.callbacks

import util.lifecycle.ApiMarker

/**
 * Receives lifecycle updates from a [ViewSession].
 */
@ApiMarker
interface SessionStateListener {
    /**
     * Invoked when the [ViewSession] has started.
     */
    fun onSessionStarted(session: ViewSession)

    /**
     * Invoked when the visibility of the embedded view changes.
     */
    fun onVisibilityChanged(isVisible: Boolean)

    /**
     * Invoked when the [ViewSession] ends, with the error if there was one.
     */
    fun onError(err: Throwable?)
}
