package app.window.callbacks

import androidx.window.extensions.area.ExtensionWindowAreaStatus
import androidx.window.extensions.core.util.function.Consumer

import kotlin.jvm.internal.Lambda

/**
 * Removes the rear display status listeners that were registered for [owner].
 */
class RearDisplayUnregisterAction(
    val owner: WindowController,
    statusListener: ForwardingCallback,
    presentationStatusListener: PresentationStatusConsumer
) : Lambda<Unit>(0), () -> Unit {

    /**
     * The listeners are held as untyped consumers and cast back to their typed forms when they are
     * removed.
     */
    val statusListener: Consumer<*> = statusListener
    val presentationStatusListener: Consumer<*> = presentationStatusListener

    /**
     * This delegates so the action can be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        unregister()
    }

    @Suppress("UNCHECKED_CAST")
    fun unregister() {
        // The status listener is removed whatever the extension level is.
        WindowController.windowManager(owner).removeRearDisplayStatusListener(statusListener as Consumer<Int>)
        // The presentation listener is only registered from extension level 3 on.
        if (WindowController.apiLevel(owner) > 2) {
            WindowController.windowManager(owner).removeRearDisplayPresentationStatusListener(
                presentationStatusListener as Consumer<ExtensionWindowAreaStatus>
            )
        }
    }
}
