/*
 * Java entry points for Compose lazy-item animation modifiers that mimic Kotlin default arguments.
 * The Defaults methods read a bit mask and swap each flagged spec for a no-bounce spring of
 * stiffness 400, then forward to LazyItemScope. A non-null trailing obj is rejected before
 * anything else runs.
 */
package compose;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;
import app.util.compat.NamedCall;

public abstract class AnimationKt {
    public static Modifier animateItem(LazyItemScope scope, Modifier modifier, FiniteAnimationSpec placementSpec) {
        // Null fade-in and fade-out specs leave those phases unanimated, so only placement uses
        // the given spec.
        return scope.animateItem(modifier, null, placementSpec, null);
    }

    // Each set bit in mask replaces the matching spec with its default.
    public static Modifier animateItemDefaults(LazyItemScope scope, Modifier modifier, FiniteAnimationSpec fadeInSpec, FiniteAnimationSpec placementSpec, FiniteAnimationSpec fadeOutSpec, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateItem");
        }
        // Bit value 1 is fade in, 2 is placement and 4 is fade out. For example, mask 5 replaces
        // both fades and keeps the caller's placementSpec.
        if ((mask & 1) != 0) {
            fadeInSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, 400.0f, null);
        }
        if ((mask & 2) != 0) {
            // Fetching the IntOffset converter initializes the converters.
            TwoWayConverter converter = VectorConvertersKt.getVectorConverter(IntOffset.Companion);
            // IntOffset(1, 1) packs x = 1 and y = 1 into one long. Once boxed, it becomes the
            // spring's visibility threshold, so placement stops within one pixel on each axis.
            long threshold = IntOffsetKt.IntOffset(1, 1);
            placementSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, 400.0f, boxIntOffset(threshold));
        }
        // Fade out is chosen inline: bit 4 uses the plain spring with no threshold, otherwise the
        // caller's fadeOutSpec is passed through.
        return scope.animateItem(modifier, fadeInSpec, placementSpec, (mask & 4) != 0 ? AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, 400.0f, null) : fadeOutSpec);
    }

    /**
     * Here bit value 1 alone swaps in the same thresholded spring that animateItemDefaults uses
     * for placement.
     */
    public static Modifier animateItemPlacementDefaults(LazyItemScope scope, Modifier modifier, FiniteAnimationSpec animationSpec, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateItemPlacement");
        }
        if ((mask & 1) != 0) {
            // Fetching the IntOffset converter initializes the converters.
            TwoWayConverter converter = VectorConvertersKt.getVectorConverter(IntOffset.Companion);
            long threshold = IntOffsetKt.IntOffset(1, 1);
            animationSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, 400.0f, boxIntOffset(threshold));
        }
        return scope.animateItemPlacement(modifier, animationSpec);
    }

    /** IntOffset is an inline value class; its box-impl is not callable by name from Java. */
    private static Object boxIntOffset(long packed) {
        // The receiver is null because box-impl is static, and the result is an IntOffset object
        // for the spring's generic threshold.
        return NamedCall.call(IntOffset.class, null, "box-impl", packed);
    }
}
