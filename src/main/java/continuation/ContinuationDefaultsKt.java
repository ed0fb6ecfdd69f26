package continuation;

import coroutines.SuspendHandle;
import units.VelocityValue;

public abstract class ContinuationDefaultsKt {
    /**
     * Every path in this class yields zero: suspend forms return a new VelocityValue(0L), long
     * forms return 0.
     */
    public static Object nextValue(ScrollConnection owner, long time, long value, SuspendHandle completion) {
        return newZeroState(owner, time, value, completion);
    }

    public static long nextLongValue(ScrollConnection owner, long time, long value, int source) {
        return 0L;
    }

    public static Object nextSingle(ScrollConnection owner, long time, SuspendHandle completion) {
        return newZeroStateSingle(owner, time, completion);
    }

    public static long nextLongSingle(ScrollConnection owner, long time, int source) {
        return 0L;
    }

    /**
     * Delegates only forward, and no method here reads owner, time, value, source or completion.
     */
    public static long nextLongDelegate(ScrollConnection owner, long time, long value, int source) {
        return nextLongValue(owner, time, value, source);
    }

    public static long nextLongSingleDelegate(ScrollConnection owner, long time, int source) {
        return nextLongSingle(owner, time, source);
    }

    /**
     * A fresh VelocityValue is built on every call.
     */
    public static Object newZeroState(ScrollConnection owner, long time, long value, SuspendHandle completion) {
        return new VelocityValue(0L);
    }

    public static Object newZeroStateSingle(ScrollConnection owner, long time, SuspendHandle completion) {
        return new VelocityValue(0L);
    }

    public static Object nextValueDelegate(ScrollConnection owner, long time, long value, SuspendHandle completion) {
        return nextValue(owner, time, value, completion);
    }

    public static Object nextSingleDelegate(ScrollConnection owner, long time, SuspendHandle completion) {
        return nextSingle(owner, time, completion);
    }
}
