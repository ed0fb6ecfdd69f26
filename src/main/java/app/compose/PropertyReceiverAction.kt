/*
 * Provides six shared singleton callbacks, each chosen by kind and taking one untyped argument.
 * Kinds 0 and 3 mark a semantics node as a dialog or a popup. Kind 5 repositions a PopupLayout.
 * Kinds 1, 2 and 4 only cast their argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.window.PopupLayout

/**
 * The private constructor means only the six companion instances exist. Kind 2 has no case of its
 * own and reaches the else branch.
 */
class PropertyReceiverAction private constructor(private val kind: Int) : Function1<Any?, Unit> {
    companion object {
        /**
         * Kind 0 sets IsDialog. ContentComposable kind 1 passes this instance to semantics.
         */
        val dialogSemantics = PropertyReceiverAction(0)
        val ignoreFrame = PropertyReceiverAction(1)
        val emptyPlacement = PropertyReceiverAction(2)
        val popupSemantics = PropertyReceiverAction(3)
        val emptyPlacementAlt = PropertyReceiverAction(4)
        val updatePositionIfAttached = PropertyReceiverAction(5)
    }

    override fun invoke(
        p1: Any?
    ): Unit = when (kind) {
        // The frame time is read and nothing more. A non-numeric argument throws
        // ClassCastException.
        1 -> {
            val frameTimeNanos = (p1 as Number).toLong()
            Unit
        }

        0 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            val properties = SemanticsProperties
            val propertyKey = SemanticsProperties.IsDialog
            semantics.set(propertyKey, Unit)
            Unit
        }

        3 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            val properties = SemanticsProperties
            val propertyKey = SemanticsProperties.IsPopup
            semantics.set(propertyKey, Unit)
            Unit
        }

        4 -> {
            val placementScope = p1 as Placeable.PlacementScope
            Unit
        }

        // A detached layout is left unchanged, so updatePosition runs only while the view is
        // attached to a window.
        5 -> {
            val view = p1 as PopupLayout
            if (view.isAttachedToWindow) {
                view.updatePosition()
            }
            Unit
        }

        else -> {
            val placementScope = p1 as Placeable.PlacementScope
            Unit
        }
    }
}
