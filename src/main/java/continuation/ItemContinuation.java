/*
 * Continuation frame for a suspend call to NestedScrollDispatcher.dispatchPostFling. On each
 * resume it stores the result, flags itself as resumed and dispatches again with zero consumed and
 * zero available velocity.
 */
package continuation;

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NestedScrollDispatcher owner;

    public ItemContinuation(NestedScrollDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit follows the Kotlin coroutine resume convention, letting the callee
        // reuse this frame.
        this.label |= Integer.MIN_VALUE;
        // The two 0L arguments are packed Velocity values of zero, for consumed and available.
        return dispatchPostFling(this.owner, 0L, 0L, this);
    }

    /** NestedScrollDispatcher.dispatchPostFling's JVM name carries the Velocity value-class suffix, so Java calls it by name. */
    private static Object dispatchPostFling(NestedScrollDispatcher owner, long consumed, long available, Continuation completion) {
        return app.util.compat.NamedCall.call(NestedScrollDispatcher.class, owner, "dispatchPostFling-RZ2iAVY", consumed, available, completion);
    }
}
