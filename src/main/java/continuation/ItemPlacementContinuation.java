/*
 * Continuation frame for a suspend call to NestedScrollDispatcher.dispatchPreFling. On each resume
 * it stores the result, flags itself as resumed and dispatches again with zero available velocity.
 */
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
        // Setting the sign bit follows the Kotlin coroutine resume convention, so the callee knows
        // to reuse this frame rather than build a new one.
        this.label |= Integer.MIN_VALUE;
        // A 0L here is a packed Velocity that is zero on both axes.
        return dispatchPreFling(this.owner, 0L, this);
    }

    /** NestedScrollDispatcher.dispatchPreFling's JVM name carries the Velocity value-class suffix, so Java calls it by name. */
    private static Object dispatchPreFling(NestedScrollDispatcher owner, long available, Continuation completion) {
        return app.util.compat.NamedCall.call(NestedScrollDispatcher.class, owner, "dispatchPreFling-QWom1Mo", available, completion);
    }
}
