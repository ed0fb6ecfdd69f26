/*
 * A CornerSize that adds a fixed delta to another CornerSize's result and clamps the sum at zero.
 * The constructor collapses nested sums, so wrapped is never itself a SumCornerSize and it must be
 * non-null.
 */
package shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class SumCornerSize implements CornerSize {
    public final CornerSize wrapped;
    public final float delta;

    public SumCornerSize(float delta, CornerSize wrapped) {
        // Flatten nested adjustments into a single one.
        while (wrapped instanceof SumCornerSize) {
            SumCornerSize sumCornerSize = (SumCornerSize) wrapped;
            wrapped = sumCornerSize.wrapped;
            delta += sumCornerSize.delta;
        }
        this.wrapped = wrapped;
        this.delta = delta;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // For example, wrapped 4 with delta -6 gives max(0, -2), which is 0.
        return Math.max(0.0f, this.wrapped.getCornerSize(bounds) + this.delta);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SumCornerSize)) {
            return false;
        }
        SumCornerSize sumCornerSize = (SumCornerSize) o;
        // Because nesting is flattened, sums over the same base with equal total deltas compare
        // equal.
        if (!this.wrapped.equals(sumCornerSize.wrapped) || this.delta != sumCornerSize.delta) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.wrapped, Float.valueOf(this.delta)});
    }
}
