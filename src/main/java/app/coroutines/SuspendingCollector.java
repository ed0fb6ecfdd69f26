package app.coroutines;

import app.coroutines.internal.ContinuationImpl;

import java.util.Iterator;

import app.flow.Flow;
import app.flow.FlowState;
import app.collector.FlowCollector;
import kotlin.collections.k_2;
import app.continuation.Continuation;

// Continuation that holds the suspended state of CollectHelper.collect between resumptions.
public final class SuspendingCollector extends ContinuationImpl {

    public k_2 elements;
    public FlowState flowState;
    public boolean isDone;
    public Iterator iterator;
    public boolean isFirst;
    public FlowCollector collector;
    public Flow upstream;
    public int label;
    public Object result;

    /**
     * Holds the suspended locals of CollectHelper.collect. Each resumption stores the result and
     * re-enters collect with this same object.
     */
    public SuspendingCollector(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so collect reuses this continuation
        // instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; the saved state is read back from this
        // object's fields.
        return CollectHelper.collect(null, null, null, null, false, false, this);
    }

}
