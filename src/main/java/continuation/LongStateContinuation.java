package continuation;

import androidx.compose.ui.input.nestedscroll.NestedScrollNode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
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
        // Sets the sign bit of label, then re-enters onPostFling with zeros, handing back this
        // frame and its saved fields.
        this.label |= Integer.MIN_VALUE;
        return onPostFling(this.owner, 0L, 0L, this);
    }

    /** NestedScrollNode.onPostFling's JVM name carries the Velocity value-class suffix, so Java calls it by name. */
    private static Object onPostFling(NestedScrollNode owner, long consumed, long available, Continuation completion) {
        try {
            return NestedScrollNode.class.getMethod("onPostFling-RZ2iAVY", long.class, long.class, Continuation.class).invoke(owner, consumed, available, completion);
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
