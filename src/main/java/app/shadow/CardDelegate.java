/*
 * Contract for setting a view's background and shadow padding, and for reading its corner radius
 * and compat-padding flag.
 */
package app.shadow;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface CardDelegate {

    void setBackground(@Nullable Drawable background);

    void setShadowPadding(int left, int top, int right, int bottom);

    float getRadius();

    boolean usesCompatPadding();
}
