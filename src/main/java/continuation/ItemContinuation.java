package continuation;

import coroutines.SuspendHandle;
import frames.SuspendFrame;

public final class ItemContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final FlingDispatcher owner;

    public ItemContinuation(FlingDispatcher owner, SuspendHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label so the re-entered call can tell resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchPostFling(0L, 0L, this);
    }
}
