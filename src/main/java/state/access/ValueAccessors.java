package state.access;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpRect;
import androidx.compose.ui.unit.FontScaling;

/**
 * Static facade over the Density and FontScaling defaults. Nothing here holds state, so each getter
 * answers only from the scope passed in.
 */
public abstract class ValueAccessors {
    /**
     * Every scope yields 0 here, so getExtendedTouchPadding is always 0.
     */
    public static long defaultLong(PointerInputScope scope) { return 0L; }

    /**
     * Always false for any scope, and getInterceptOutOfBoundsChildEvents depends on this.
     */
    public static boolean defaultFlag(PointerInputScope scope) { return false; }

    /**
     * Deliberately a no-op, so setInterceptOutOfBoundsChildEvents discards the flag and getInterceptOutOfBoundsChildEvents still returns false
     * afterwards.
     */
    public static void setFlag(PointerInputScope scope, boolean value) {
        // intentionally empty
    }

    public static long getExtendedTouchPadding(PointerInputScope scope) { return defaultLong(scope); }

    public static boolean getInterceptOutOfBoundsChildEvents(PointerInputScope scope) { return defaultFlag(scope); }

    public static int roundToPx(PointerInputScope scope, long value) { return (Integer) defaultOf(Density.class, "roundToPx--R2X_6o", scope, long.class, value); }

    public static int roundToPx(PointerInputScope scope, float value) { return (Integer) defaultOf(Density.class, "roundToPx-0680j_4", scope, float.class, value); }

    public static void setInterceptOutOfBoundsChildEvents(PointerInputScope scope, boolean flag) { setFlag(scope, flag); }

    /**
     * Goes to FontScaling, unlike most of its neighbours. dpToSp does the same.
     */
    public static float toDp(PointerInputScope scope, long value) { return (Float) defaultOf(FontScaling.class, "toDp-GaN1DYA", scope, long.class, value); }

    public static float toDp(PointerInputScope scope, float value) { return (Float) defaultOf(Density.class, "toDp-u2uoSUM", scope, float.class, value); }

    public static float toDp(PointerInputScope scope, int value) { return (Float) defaultOf(Density.class, "toDp-u2uoSUM", scope, int.class, value); }

    public static long toDpSize(PointerInputScope scope, long value) { return (Long) defaultOf(Density.class, "toDpSize-k-rfVVM", scope, long.class, value); }

    public static float toPx(PointerInputScope scope, long value) { return (Float) defaultOf(Density.class, "toPx--R2X_6o", scope, long.class, value); }

    public static float toPx(PointerInputScope scope, float value) { return (Float) defaultOf(Density.class, "toPx-0680j_4", scope, float.class, value); }

    public static Rect toRect(PointerInputScope scope, DpRect rect) { return (Rect) defaultOf(Density.class, "toRect", scope, DpRect.class, rect); }

    public static long toSize(PointerInputScope scope, long value) { return (Long) defaultOf(Density.class, "toSize-XkaWNTQ", scope, long.class, value); }

    public static long dpToSp(PointerInputScope scope, float value) { return (Long) defaultOf(FontScaling.class, "toSp-0xMU5do", scope, float.class, value); }

    public static long toSp(PointerInputScope scope, float value) { return (Long) defaultOf(Density.class, "toSp-kPz2Gy4", scope, float.class, value); }

    public static long toSp(PointerInputScope scope, int value) { return (Long) defaultOf(Density.class, "toSp-kPz2Gy4", scope, int.class, value); }

    /**
     * Runs the default body of an interface member of Density or FontScaling; their JVM names
     * carry the value-class suffix, so Java reaches them by name.
     */
    private static Object defaultOf(Class<?> owner, String name, PointerInputScope scope, Class<?> type, Object arg) {
        try {
            java.lang.reflect.Method method = owner.getDeclaredMethod("access$" + name + "$jd", owner, type);
            method.setAccessible(true);
            return method.invoke(null, scope, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
