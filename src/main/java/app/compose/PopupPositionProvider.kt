package app.compose

import geometry.DirectionMode
import geometry.PixelBounds
import runtime.TypeMarker

@TypeMarker
fun interface PopupPositionProvider {
    /**
     * Returns the popup position as a Long, computed from the anchor bounds, window size and
     * content size.
     */
    fun calculatePosition(
        anchorBounds: PixelBounds,
        windowSize: Long,
        layoutDirection: DirectionMode,
        popupContentSize: Long
    ): Long
}
