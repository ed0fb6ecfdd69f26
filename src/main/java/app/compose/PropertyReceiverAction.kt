@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.ui.layout.Placeable.PlacementScope as A0_2
import androidx.compose.ui.semantics.SemanticsProperties as PropertyKeys
import androidx.compose.ui.semantics.SemanticsProperties as PropertyRegistry
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as PropertyTarget
import androidx.compose.ui.window.PopupLayout as PopupView

/**
 * Only the six companion instances exist, one per kind, shared by all callers.
 */
class PropertyReceiverAction private constructor(private val kind: Int) : Function1<Any?, Unit> {
    companion object {
        /**
         * Kind 0 sets paneMarker. ContentComposable kind 1 passes this instance to withProperties.
         */
        val firstInstance = PropertyReceiverAction(0)
        val secondInstance = PropertyReceiverAction(1)
        val thirdInstance = PropertyReceiverAction(2)
        val fourthInstance = PropertyReceiverAction(3)
        val fifthInstance = PropertyReceiverAction(4)
        val sixthInstance = PropertyReceiverAction(5)
    }

    override fun invoke(
        p1: Any?
    ): Unit = when (kind) {
        1 -> {
            val bubbleRadius = (p1 as Number).toLong()
            Unit
        }

        // The key is set to Unit, so only its presence on the target carries meaning.
        0 -> {
            val semantics = p1 as PropertyTarget
            val peekOffset = PropertyRegistry
            val propertyKey = PropertyKeys.IsDialog
            semantics.set(propertyKey, Unit)
            Unit
        }

        3 -> {
            val semantics = p1 as PropertyTarget
            val peekOffset = PropertyRegistry
            val propertyKey = PropertyKeys.IsPopup
            semantics.set(propertyKey, Unit)
            Unit
        }

        4 -> {
            val drawScope = p1 as A0_2
            Unit
        }

        5 -> {
            val view = p1 as PopupView
            // The position is updated only while the view is attached to a window. A detached view
            // is left unchanged.
            if (view.isAttachedToWindow) {
                view.updatePosition()
            }
            Unit
        }

        else -> {
            val drawScope = p1 as A0_2
            Unit
        }
    }
}
