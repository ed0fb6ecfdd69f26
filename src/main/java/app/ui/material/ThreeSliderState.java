package app.ui.material;

import ranges.FloatRanges;
import runtime.FloatState;
import runtime.RuntimeFunctions;

/**
 * Each value lives in its own float state, so readers observe each one separately.
 */
public final class ThreeSliderState implements SliderState {
    public final FloatState startState;
    public final FloatState endState;
    public final FloatState centerState;

    /**
     * Arguments arrive as start, center, end, but the states are created as start, end, center.
     */
    public ThreeSliderState(final float start, final float center, final float end) {
        this.startState = RuntimeFunctions.floatStateOf(start);
        this.endState = RuntimeFunctions.floatStateOf(end);
        this.centerState = RuntimeFunctions.floatStateOf(center);
    }

    @Override
    public final float getCenter() {
        return this.centerState.getFloat();
    }

    @Override
    public final float getEnd() {
        return this.endState.getFloat();
    }

    /**
     * setStart and setEnd store the value unchanged; only setCenter clamps.
     */
    @Override
    public final void setEnd(final float value) {
        this.endState.setFloat(value);
    }

    @Override
    public final void setCenter(final float value) {
        this.centerState.setFloat(FloatRanges.clamp(value, this.startState.getFloat(), 0.0f));
    }

    @Override
    public final void setStart(final float value) {
        this.startState.setFloat(value);
    }

    @Override
    public final float getStart() {
        return this.startState.getFloat();
    }
}
