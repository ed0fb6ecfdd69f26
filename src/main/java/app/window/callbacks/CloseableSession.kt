package app.window.callbacks

import androidx.window.core.ExperimentalWindowApi

/**
 * A session that can be closed.
 */
@ExperimentalWindowApi
interface CloseableSession {
    /**
     * This ends the session without returning any result.
     */
    fun close()
}
