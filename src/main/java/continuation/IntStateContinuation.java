package continuation;

import coroutines.SuspendHandle;
import frames.SuspendFrame;

public final class IntStateContinuation extends SuspendFrame {
    public int label;
    public ScrollNode offset;
    public long state;
    public Object result;
    public final ScrollNode owner;

    public IntStateContinuation(ScrollNode owner, SuspendHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks this frame as resuming before onPreFling is called again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPreFling(0L, this);
    }
}
