/*
 * A CornerSize that returns one fixed value regardless of the bounds, with equality based on that
 * value alone.
 */
package shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // The bounds are ignored. For example, size 8 yields 8 for any rectangle.
        return this.size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbsoluteCornerSize)) {
            return false;
        }
        // Two instances compare equal exactly when their sizes are equal under primitive float
        // comparison.
        if (this.size != ((AbsoluteCornerSize) o).size) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from a one-element array holding the boxed size.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
