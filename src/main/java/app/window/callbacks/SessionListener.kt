package app.window.callbacks

import util.lifecycle.ApiMarker

/**
 * Receives [CloseableSession] lifecycle updates.
 */
@ApiMarker
interface SessionListener {
    /**
     * Invoked when the [CloseableSession] is available.
     */
    fun onSession(session: CloseableSession)

    /**
     * Invoked when the [CloseableSession] ends, with the error if there was one.
     */
    fun onError(err: Throwable?)
}
