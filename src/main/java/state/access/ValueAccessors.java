package state.access;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpRect;
import androidx.compose.ui.unit.FontScaling;

/**
 * Static facade over the Density and FontScaling defaults. Nothing here holds state, so each getter
 * answers only from the descriptor passed in.
 */
public abstract class ValueAccessors {
    /**
     * Every descriptor yields 0 here, so getLongValue is always 0.
     */
    public static long defaultLong(PointerInputScope descriptor) { return 0L; }

    /**
     * Always false for any descriptor, and getFlagValue depends on this.
     */
    public static boolean defaultFlag(PointerInputScope descriptor) { return false; }

    /**
     * Deliberately a no-op, so setFlagValue discards the flag and getFlagValue still returns false
     * afterwards.
     */
    public static void setFlag(PointerInputScope descriptor, boolean value) {
        // intentionally empty
    }

    public static long getLongValue(PointerInputScope descriptor) { return defaultLong(descriptor); }

    public static boolean getFlagValue(PointerInputScope descriptor) { return defaultFlag(descriptor); }

    public static int getIntValue(PointerInputScope descriptor, long id) { return (Integer) defaultOf(Density.class, "roundToPx--R2X_6o", descriptor, long.class, id); }

    public static int getIntFromFloat(PointerInputScope descriptor, float id) { return (Integer) defaultOf(Density.class, "roundToPx-0680j_4", descriptor, float.class, id); }

    public static void setFlagValue(PointerInputScope descriptor, boolean flag) { setFlag(descriptor, flag); }

    /**
     * Goes to FontScaling, unlike most of its neighbours. getLongFromFloat does the same.
     */
    public static float getFloatForLong(PointerInputScope descriptor, long id) { return (Float) defaultOf(FontScaling.class, "toDp-GaN1DYA", descriptor, long.class, id); }

    public static float scaleFloat(PointerInputScope descriptor, float value) { return (Float) defaultOf(Density.class, "toDp-u2uoSUM", descriptor, float.class, value); }

    public static float getFloatForInt(PointerInputScope descriptor, int index) { return (Float) defaultOf(Density.class, "toDp-u2uoSUM", descriptor, int.class, index); }

    public static long scaleLong(PointerInputScope descriptor, long value) { return (Long) defaultOf(Density.class, "toDpSize-k-rfVVM", descriptor, long.class, value); }

    public static float getFloatAt(PointerInputScope descriptor, long id) { return (Float) defaultOf(Density.class, "toPx--R2X_6o", descriptor, long.class, id); }

    public static float getScaledFloat(PointerInputScope descriptor, float value) { return (Float) defaultOf(Density.class, "toPx-0680j_4", descriptor, float.class, value); }

    public static Rect getValueFor(PointerInputScope descriptor, DpRect key) { return (Rect) defaultOf(Density.class, "toRect", descriptor, DpRect.class, key); }

    public static long getLongAt(PointerInputScope descriptor, long id) { return (Long) defaultOf(Density.class, "toSize-XkaWNTQ", descriptor, long.class, id); }

    public static long getLongFromFloat(PointerInputScope descriptor, float id) { return (Long) defaultOf(FontScaling.class, "toSp-0xMU5do", descriptor, float.class, id); }

    public static long getLongByFloat(PointerInputScope descriptor, float value) { return (Long) defaultOf(Density.class, "toSp-kPz2Gy4", descriptor, float.class, value); }

    public static long getLongByInt(PointerInputScope descriptor, int index) { return (Long) defaultOf(Density.class, "toSp-kPz2Gy4", descriptor, int.class, index); }

    /**
     * Runs the default body of an interface member of Density or FontScaling; their JVM names
     * carry the value-class suffix, so Java reaches them by name.
     */
    private static Object defaultOf(Class<?> owner, String name, PointerInputScope descriptor, Class<?> type, Object arg) {
        try {
            java.lang.reflect.Method method = owner.getDeclaredMethod("access$" + name + "$jd", owner, type);
            method.setAccessible(true);
            return method.invoke(null, descriptor, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
