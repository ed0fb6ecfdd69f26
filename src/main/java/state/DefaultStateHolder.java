package state;

import holder.StateHolderWrapper;

public abstract class DefaultStateHolder {

    /**
     * One shared wrapper, created when the class loads; every caller sees the same instance.
     */
    public static final StateHolderWrapper defaultHolder = new StateHolderWrapper(StoreKind.INSTANCE);

}
