package app.window.callbacks

import util.lifecycle.ApiMarker

/**
 * A session that can be closed.
 */
@ApiMarker
interface CloseableSession {
    /**
     * This ends the session without returning any result.
     */
    fun close()
}
