package app.input.keys

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

/**
 * compose-ui's KeyInputModifierNode in a form Java can implement: its members take the KeyEvent
 * value class, so their JVM names carry a suffix. These defaults hand the wrapped android KeyEvent
 * to the two dispatch methods.
 */
interface KeyEventListener : KeyInputModifierNode {
    fun dispatchKeyEvent(nativeKeyEvent: android.view.KeyEvent): Boolean

    fun dispatchPreKeyEvent(nativeKeyEvent: android.view.KeyEvent): Boolean

    override fun onKeyEvent(event: KeyEvent): Boolean = dispatchKeyEvent(event.nativeKeyEvent)

    override fun onPreKeyEvent(event: KeyEvent): Boolean = dispatchPreKeyEvent(event.nativeKeyEvent)

    companion object {
        /** The KeyEvent value class boxed around an android KeyEvent, as listeners receive it. */
        @JvmStatic
        fun wrap(nativeKeyEvent: android.view.KeyEvent): Any = KeyEvent(nativeKeyEvent)
    }
}
