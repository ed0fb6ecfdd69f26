package app.shadow;

import android.graphics.drawable.Drawable;

import annotations.NullableAnnotation;

public interface CardDelegate {

    /**
     * Null is allowed here.
     */
    void setBackground(@NullableAnnotation Drawable background);

    void setShadowPadding(int left, int top, int right, int bottom);

    float getRadius();

    boolean usesCompatPadding();
}
