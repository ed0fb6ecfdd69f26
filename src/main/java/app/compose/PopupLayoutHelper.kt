/*
 * Declares three window operations for a popup: relaying out its view through a WindowManager,
 * setting gesture-exclusion rects from a width and height, and reading the visible display frame
 * into a caller's Rect.
 */
package app.compose

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal interface PopupLayoutHelper {
    fun updateViewLayout(
        windowManager: WindowManager,
        popupView: View,
        params: ViewGroup.LayoutParams
    )

    fun setGestureExclusionRects(
        composeView: View,
        width: Int,
        height: Int
    )

    fun getWindowVisibleDisplayFrame(
        composeView: View,
        outRect: Rect
    )
}
