/*
 * Continuation frame for a suspend call to NestedScrollNode.onPostFling. On each resume it stores
 * the result, flags itself as resumed and calls onPostFling again with zero consumed and zero
 * available velocity.
 */
package continuation;

import androidx.compose.ui.input.nestedscroll.NestedScrollNode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * None of node, first or second is read or written in this class.
     */
    public NestedScrollNode node;
    public long first;
    public long second;
    public final NestedScrollNode owner;

    public LongStateContinuation(NestedScrollNode owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit follows the Kotlin coroutine resume convention, letting the callee
        // reuse this frame.
        this.label |= Integer.MIN_VALUE;
        return onPostFling(this.owner, 0L, 0L, this);
    }

    /** NestedScrollNode.onPostFling's JVM name carries the Velocity value-class suffix, so Java calls it by name. */
    private static Object onPostFling(NestedScrollNode owner, long consumed, long available, Continuation completion) {
        return app.util.compat.NamedCall.call(NestedScrollNode.class, owner, "onPostFling-RZ2iAVY", consumed, available, completion);
    }
}
