package app.window.callbacks

import androidx.window.area.WindowAreaController
import androidx.window.extensions.core.util.function.Consumer

import app.util.compat.NamedCall

import kotlin.jvm.internal.Lambda

/**
 * Removes the rear display status listeners that were registered for [owner].
 */
class RearDisplayUnregisterAction(
    val owner: WindowAreaController,
    statusListener: Consumer<Int>,
    presentationStatusListener: Consumer<*>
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
        // The window extensions library is not on the class path: its component is called by name.
        val component = NamedCall.field(owner, "windowAreaComponent")!!
        // The status listener is removed whatever the extension level is.
        NamedCall.call(component.javaClass, component, "removeRearDisplayStatusListener", statusListener as Consumer<Int>)
        // The presentation listener is only registered from extension level 3 on.
        if (NamedCall.field(owner, "vendorApiLevel") as Int > 2) {
            NamedCall.call(component.javaClass, component, "removeRearDisplayPresentationStatusListener",
                presentationStatusListener
            )
        }
    }
}
