/*
 * Continuation frame for a suspend call to NestedScrollNode.onPreFling. On each resume it records
 * the result, flags itself as resumed and calls onPreFling again with zero available velocity.
 */
package continuation;

import androidx.compose.ui.input.nestedscroll.NestedScrollNode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IntStateContinuation extends ContinuationImpl {
    /**
     * The high bit is set on every resume. The other bits are not read in this class.
     */
    public int label;
    public NestedScrollNode node;
    /**
     * Neither node nor state is read or written in this class.
     */
    public long state;
    public Object result;
    public final NestedScrollNode owner;

    public IntStateContinuation(NestedScrollNode owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Under the Kotlin coroutine convention, the high bit tells the callee this frame is being
        // resumed and should be reused.
        this.label |= Integer.MIN_VALUE;
        // A packed 0L is a Velocity of zero on both axes.
        return onPreFling(this.owner, 0L, this);
    }

    /** NestedScrollNode.onPreFling's JVM name carries the Velocity value-class suffix, so Java calls it by name. */
    private static Object onPreFling(NestedScrollNode owner, long available, Continuation completion) {
        return app.util.compat.NamedCall.call(NestedScrollNode.class, owner, "onPreFling-QWom1Mo", available, completion);
    }
}
