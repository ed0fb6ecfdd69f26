package app.ui.material;

import androidx.compose.material3.BottomAppBarState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import kotlin.ranges.RangesKt;

/**
 * Each value lives in its own float state, so readers observe each one separately.
 */
public final class ThreeSliderState implements BottomAppBarState {
    public final MutableFloatState startState;
    public final MutableFloatState endState;
    public final MutableFloatState centerState;

    /**
     * Arguments arrive as start, center, end, but the states are created as start, end, center.
     */
    public ThreeSliderState(final float start, final float center, final float end) {
        this.startState = PrimitiveSnapshotStateKt.mutableFloatStateOf(start);
        this.endState = PrimitiveSnapshotStateKt.mutableFloatStateOf(end);
        this.centerState = PrimitiveSnapshotStateKt.mutableFloatStateOf(center);
    }

    @Override
    public final float getHeightOffset() {
        return this.centerState.getFloatValue();
    }

    @Override
    public final float getContentOffset() {
        return this.endState.getFloatValue();
    }

    /**
     * setHeightOffsetLimit and setContentOffset store the value unchanged; only setHeightOffset clamps.
     */
    @Override
    public final void setContentOffset(final float value) {
        this.endState.setFloatValue(value);
    }

    @Override
    public final void setHeightOffset(final float value) {
        this.centerState.setFloatValue(RangesKt.coerceIn(value, this.startState.getFloatValue(), 0.0f));
    }

    @Override
    public final void setHeightOffsetLimit(final float value) {
        this.startState.setFloatValue(value);
    }

    @Override
    public final float getHeightOffsetLimit() {
        return this.startState.getFloatValue();
    }

    /** The share of the height offset limit that the bar is collapsed by; 0 with no limit. */
    @Override
    public final float getCollapsedFraction() {
        final float limit = getHeightOffsetLimit();
        return limit != 0.0f ? getHeightOffset() / limit : 0.0f;
    }
}
