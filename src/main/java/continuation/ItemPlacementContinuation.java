package continuation;

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemPlacementContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NestedScrollDispatcher owner;

    public ItemPlacementContinuation(NestedScrollDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks this frame as resuming when dispatchPreFling is re-entered.
        this.label |= Integer.MIN_VALUE;
        return dispatchPreFling(this.owner, 0L, this);
    }

    /** NestedScrollDispatcher.dispatchPreFling's JVM name carries the Velocity value-class suffix, so Java calls it by name. */
    private static Object dispatchPreFling(NestedScrollDispatcher owner, long available, Continuation completion) {
        try {
            return NestedScrollDispatcher.class.getMethod("dispatchPreFling-QWom1Mo", long.class, Continuation.class).invoke(owner, available, completion);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
