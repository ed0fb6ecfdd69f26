package app.window.callbacks

import androidx.window.core.ExperimentalWindowApi

/**
 * Receives [CloseableSession] lifecycle updates.
 */
@ExperimentalWindowApi
interface SessionListener {
    /**
     * Invoked when the [CloseableSession] is available.
     */
    fun onSessionStarted(session: CloseableSession)

    /**
     * Invoked when the [CloseableSession] ends, with the error if there was one.
     */
    fun onSessionEnded(err: Throwable?)
}
