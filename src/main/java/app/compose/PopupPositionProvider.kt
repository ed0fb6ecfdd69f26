/*
 * A single-method interface, so a lambda can implement it, that turns anchor bounds, Long sizes
 * and layout direction into a Long popup position.
 */
package app.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection

@Immutable
fun interface PopupPositionProvider {
    fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long
}
