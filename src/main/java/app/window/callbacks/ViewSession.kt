package app.window.callbacks

import android.content.Context
import android.view.View

import androidx.window.core.ExperimentalWindowApi

/**
 * A [CloseableSession] that presents a view.
 */
@ExperimentalWindowApi
interface ViewSession : CloseableSession {
    /**
     * The [Context] in which the session is created.
     */
    val context: Context

    /**
     * Sets the view to present in this session.
     */
    fun setContentView(view: View)
}
