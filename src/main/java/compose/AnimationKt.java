package compose;

import animation.AnimSpec;
import animation.Springs;
import animation.ThresholdConverters;
import converters.Converter;
import geometry.IntOffsets;
import ui.Modifier;
import units.IntOffsetValue;

public abstract class AnimationKt {
    /**
     * Both fade specs are passed as null, so scope.animateItem decides what they mean.
     */
    public static Modifier animateItem(ItemAnimationScope scope, Modifier modifier, AnimSpec placementSpec) {
        return scope.animateItem(modifier, null, placementSpec, null);
    }

    // Each set bit in mask replaces the matching spec with its default.
    public static Modifier animateItemDefaults(ItemAnimationScope scope, Modifier modifier, AnimSpec fadeInSpec, AnimSpec placementSpec, AnimSpec fadeOutSpec, int mask, Object obj) {
        // obj must be null; any other value throws before any spec is built.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateItem");
        }
        if ((mask & 1) != 0) {
            fadeInSpec = Springs.spring(400.0f, null, 5);
        }
        if ((mask & 2) != 0) {
            // Reading the field initializes the converters.
            Converter converter = ThresholdConverters.intOffset;
            // Threshold of (1, 1) packed into one long for the spring.
            long threshold = IntOffsets.pack(1, 1);
            placementSpec = Springs.spring(400.0f, new IntOffsetValue(threshold), 1);
        }
        // Bit 4 swaps in the same spring used for the default fade-in.
        return scope.animateItem(modifier, fadeInSpec, placementSpec, (mask & 4) != 0 ? Springs.spring(400.0f, null, 5) : fadeOutSpec);
    }

    /**
     * Bit 1 here selects the same placement spring that bit 2 selects in animateItemDefaults.
     */
    public static Modifier animateItemPlacementDefaults(ItemAnimationScope scope, Modifier modifier, AnimSpec animationSpec, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateItemPlacement");
        }
        if ((mask & 1) != 0) {
            // Reading the field initializes the converters.
            Converter converter = ThresholdConverters.intOffset;
            long threshold = IntOffsets.pack(1, 1);
            animationSpec = Springs.spring(400.0f, new IntOffsetValue(threshold), 1);
        }
        return scope.animateItemPlacement(modifier, animationSpec);
    }
}
