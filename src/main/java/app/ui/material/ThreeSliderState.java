/*
 * A BottomAppBarState backed by three snapshot float states, so reads during composition are
 * tracked and writes trigger recomposition. The height offset is clamped between the limit and 0
 * when set, and the collapsed fraction divides it by the limit.
 */
package app.ui.material;

import androidx.compose.material3.BottomAppBarState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import kotlin.ranges.RangesKt;

public final class ThreeSliderState implements BottomAppBarState {
    public final MutableFloatState heightOffsetLimitState;
    public final MutableFloatState contentOffsetState;
    public final MutableFloatState heightOffsetState;

    /**
     * Arguments arrive as heightOffsetLimit, heightOffset, contentOffset, but the states are created as heightOffsetLimit, contentOffset, heightOffset.
     */
    public ThreeSliderState(final float initialHeightOffsetLimit, final float initialHeightOffset, final float initialContentOffset) {
        this.heightOffsetLimitState = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialHeightOffsetLimit);
        this.contentOffsetState = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialContentOffset);
        this.heightOffsetState = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialHeightOffset);
    }

    @Override
    public final float getHeightOffset() {
        return this.heightOffsetState.getFloatValue();
    }

    @Override
    public final float getContentOffset() {
        return this.contentOffsetState.getFloatValue();
    }

    /**
     * setHeightOffsetLimit and setContentOffset store the value unchanged; only setHeightOffset clamps.
     */
    @Override
    public final void setContentOffset(final float value) {
        this.contentOffsetState.setFloatValue(value);
    }

    @Override
    public final void setHeightOffset(final float value) {
        // coerceIn needs the limit at or below 0, otherwise it throws for an empty range. With a
        // limit of -100, -150 becomes -100 and 20 becomes 0.
        this.heightOffsetState.setFloatValue(RangesKt.coerceIn(value, this.heightOffsetLimitState.getFloatValue(), 0.0f));
    }

    @Override
    public final void setHeightOffsetLimit(final float value) {
        // Only stores the limit; a height offset already outside the new range stays there until
        // the next setHeightOffset.
        this.heightOffsetLimitState.setFloatValue(value);
    }

    @Override
    public final float getHeightOffsetLimit() {
        return this.heightOffsetLimitState.getFloatValue();
    }

    /** The share of the height offset limit that the bar is collapsed by; 0 with no limit. */
    @Override
    public final float getCollapsedFraction() {
        final float limit = getHeightOffsetLimit();
        // For example, an offset of -50 with a limit of -100 gives 0.5; the zero check avoids
        // dividing by zero.
        return limit != 0.0f ? getHeightOffset() / limit : 0.0f;
    }
}
