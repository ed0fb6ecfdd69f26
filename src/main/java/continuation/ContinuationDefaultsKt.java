package continuation;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;
import app.util.compat.NamedCall;

public abstract class ContinuationDefaultsKt {
    /**
     * Every path in this class yields zero: suspend forms return a new boxed Velocity of 0L, long
     * forms return 0.
     */
    public static Object nextValue(NestedScrollConnection owner, long time, long value, Continuation completion) {
        return newZeroState(owner, time, value, completion);
    }

    public static long nextLongValue(NestedScrollConnection owner, long time, long value, int source) {
        return 0L;
    }

    public static Object nextSingle(NestedScrollConnection owner, long time, Continuation completion) {
        return newZeroStateSingle(owner, time, completion);
    }

    public static long nextLongSingle(NestedScrollConnection owner, long time, int source) {
        return 0L;
    }

    /**
     * Delegates only forward, and no method here reads owner, time, value, source or completion.
     */
    public static long nextLongDelegate(NestedScrollConnection owner, long time, long value, int source) {
        return nextLongValue(owner, time, value, source);
    }

    public static long nextLongSingleDelegate(NestedScrollConnection owner, long time, int source) {
        return nextLongSingle(owner, time, source);
    }

    /**
     * A fresh boxed Velocity is built on every call.
     */
    public static Object newZeroState(NestedScrollConnection owner, long time, long value, Continuation completion) {
        return boxVelocity(0L);
    }

    public static Object newZeroStateSingle(NestedScrollConnection owner, long time, Continuation completion) {
        return boxVelocity(0L);
    }

    public static Object nextValueDelegate(NestedScrollConnection owner, long time, long value, Continuation completion) {
        return nextValue(owner, time, value, completion);
    }

    public static Object nextSingleDelegate(NestedScrollConnection owner, long time, Continuation completion) {
        return nextSingle(owner, time, completion);
    }

    /** Velocity is an inline value class; its box-impl is not callable by name from Java. */
    private static Object boxVelocity(long packed) {
        return NamedCall.call(Velocity.class, null, "box-impl", packed);
    }
}
