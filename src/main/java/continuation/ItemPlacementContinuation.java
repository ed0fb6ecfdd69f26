package continuation;

import coroutines.SuspendHandle;
import frames.SuspendFrame;

public final class ItemPlacementContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final FlingDispatcher owner;

    public ItemPlacementContinuation(FlingDispatcher owner, SuspendHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks this frame as resuming when dispatchPreFling is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchPreFling(0L, this);
    }
}
