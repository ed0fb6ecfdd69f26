package app.compose

import X0.A0_2
import properties.PropertyKeys
import properties.PropertyRegistry
import properties.PropertyTarget

/**
 * Only the six companion instances exist, one per kind, shared by all callers.
 */
class PropertyReceiverAction private constructor(private val kind: Int) : Function1<Any?, Any> {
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
    ): Any = when (kind) {
        1 -> {
            val bubbleRadius = (p1 as Number).toLong()
            Unit
        }

        // The key is set to Unit, so only its presence on the target carries meaning.
        0 -> {
            val semantics = p1 as PropertyTarget
            val peekOffset = PropertyRegistry.delegatedProperties
            val propertyKey = PropertyKeys.paneMarker
            semantics.set(propertyKey, Unit)
            Unit
        }

        3 -> {
            val semantics = p1 as PropertyTarget
            val peekOffset = PropertyRegistry.delegatedProperties
            val propertyKey = PropertyKeys.windowMarker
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
