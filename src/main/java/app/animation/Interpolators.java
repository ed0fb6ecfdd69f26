/*
 * Shared interpolator instances and small interpolation helpers for animations; the class is
 * abstract and holds only static members.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.animation.AnimationUtils;

public abstract class
Interpolators {
    public static final LinearInterpolator
    linearInterpolator = new LinearInterpolator();

    public static final 
    DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static final FastOutSlowInInterpolator
    fastOutSlowInInterpolator = new FastOutSlowInInterpolator();

    public static final FastOutLinearInInterpolator
    fastOutLinearInInterpolator = new FastOutLinearInInterpolator();

    public static final LinearOutSlowInInterpolator
    linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

    /**
     * Rounds the scaled difference, so start 10, end 20 and progress 0.25 give 10 + round(2.5) =
     * 13; progress outside 0 to 1 extrapolates past the ends.
     */
    public static int lerpInt ( int start, float progress, int end ){
        return start + Math.round(progress * (end - start) );
    }

    /**
     * Takes progress last, unlike lerpInt, which takes it between start and end.
     */
    public static float lerp ( float start, float end, float progress) {
        return (AnimationUtils.lerp(start, end, progress));
    }

    // This is really useful for interpolators with you decide the range
    // on which you apply progression.
    public static float lerpClamped ( float start, float end, float rangeMin, float rangeMax, float value) {
        // Both bound checks run before the division, so when rangeMin equals rangeMax no division
        // by zero occurs; inside the range, lerpClamped(0, 100, 0.2, 0.6, 0.4) gives progress 0.5
        // and returns 50.
        if (value <= rangeMin) return start;
        if (value >= rangeMax) return end;
        float progress = (value - rangeMin) / (rangeMax - rangeMin);
        return lerp(start, end, progress);
    }
}
