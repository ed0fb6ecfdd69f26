package state.access;

import convert.Converters;
import convert.ScaledConverters;
import convert.ValueKey;
import model.ConvertedValue;

/**
 * Static facade over Converters and ScaledConverters. Nothing here holds state, so each getter
 * answers only from the descriptor passed in.
 */
public abstract class ValueAccessors {
    /**
     * Every descriptor yields 0 here, so getLongValue is always 0.
     */
    public static long defaultLong(Descriptor descriptor) { return 0L; }

    /**
     * Always false for any descriptor, and getFlagValue depends on this.
     */
    public static boolean defaultFlag(Descriptor descriptor) { return false; }

    /**
     * Deliberately a no-op, so setFlagValue discards the flag and getFlagValue still returns false
     * afterwards.
     */
    public static void setFlag(Descriptor descriptor, boolean value) {
        // intentionally empty
    }

    public static long getLongValue(Descriptor descriptor) { return defaultLong(descriptor); }

    public static boolean getFlagValue(Descriptor descriptor) { return defaultFlag(descriptor); }

    public static int getIntValue(Descriptor descriptor, long id) { return Converters.getIntValue(descriptor, id); }

    public static int getIntFromFloat(Descriptor descriptor, float id) { return Converters.getIntFromFloat(descriptor, id); }

    public static void setFlagValue(Descriptor descriptor, boolean flag) { setFlag(descriptor, flag); }

    /**
     * Goes to ScaledConverters, unlike most of its neighbours. getLongFromFloat does the same.
     */
    public static float getFloatForLong(Descriptor descriptor, long id) { return ScaledConverters.getFloatForLong(descriptor, id); }

    public static float scaleFloat(Descriptor descriptor, float value) { return Converters.scaleFloat(descriptor, value); }

    public static float getFloatForInt(Descriptor descriptor, int index) { return Converters.getFloatForInt(descriptor, index); }

    public static long scaleLong(Descriptor descriptor, long value) { return Converters.scaleLong(descriptor, value); }

    public static float getFloatAt(Descriptor descriptor, long id) { return Converters.getFloatAt(descriptor, id); }

    public static float getScaledFloat(Descriptor descriptor, float value) { return Converters.getScaledFloat(descriptor, value); }

    public static ConvertedValue getValueFor(Descriptor descriptor, ValueKey key) { return Converters.getValueFor(descriptor, key); }

    public static long getLongAt(Descriptor descriptor, long id) { return Converters.getLongAt(descriptor, id); }

    public static long getLongFromFloat(Descriptor descriptor, float id) { return ScaledConverters.getLongFromFloat(descriptor, id); }

    public static long getLongByFloat(Descriptor descriptor, float value) { return Converters.getLongByFloat(descriptor, value); }

    public static long getLongByInt(Descriptor descriptor, int index) { return Converters.getLongByInt(descriptor, index); }
}
