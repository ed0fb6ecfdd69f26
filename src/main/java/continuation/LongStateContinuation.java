package continuation;

import coroutines.SuspendHandle;
import frames.SuspendFrame;

public final class LongStateContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public ScrollNode node;
    public long first;
    public long second;
    public final ScrollNode owner;

    public LongStateContinuation(ScrollNode owner, SuspendHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, then re-enters onPostFling with zeros, handing back this
        // frame and its saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPostFling(0L, 0L, this);
    }
}
