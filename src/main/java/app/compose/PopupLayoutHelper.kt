package app.compose

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import annotation.ApiMarker

@ApiMarker
internal interface PopupLayoutHelper {
    fun updateWindow(
        windowManager: WindowManager,
        popupView: View,
        params: ViewGroup.LayoutParams
    )

    fun setContentSize(
        composeView: View,
        width: Int,
        height: Int
    )

    /**
     * Fills outRect instead of returning a new Rect, so the caller owns the instance and may reuse
     * it.
     */
    fun getContentBounds(
        composeView: View,
        outRect: Rect
    )
}
