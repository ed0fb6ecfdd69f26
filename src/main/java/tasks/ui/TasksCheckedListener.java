/*
 * Reacts to a compound button being toggled, with kind choosing the behaviour. Kinds 0 and 1 run
 * identical steps: detach this listener, ask the fragment's store view model to change the open
 * state, and hand the result to a StoreStatusObserver, which reattaches a kind 0 listener. Any
 * other kind treats the owner as a Chip and relays the event to the two listeners read from its
 * fields.
 */
package tasks.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import app.util.compat.NamedCall;
import com.misavik.massrofistoreowners.ui.fragments.tasks.TasksFragment;

public final class TasksCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * A TasksFragment for kinds 0 and 1, and a Chip for any other kind; the wrong type fails the
     * cast.
     */
    public final Object owner;
    public final int kind;

    public TasksCheckedListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(kind) {
            case 0:
                TasksFragment tasksFragment2 = (TasksFragment)owner;
                // Detaching first keeps the observer's later setChecked from re-entering this
                // method and sending a second update.
                buttonView.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
                tasksFragment2.storeViewModel.updateStoreStatus(isChecked).observe(tasksFragment2.getViewLifecycleOwner(), new StoreStatusObserver(tasksFragment2, isChecked, buttonView));
                break;

            case 1:
                TasksFragment tasksFragment1 = (TasksFragment)owner;
                buttonView.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
                tasksFragment1.storeViewModel.updateStoreStatus(isChecked).observe(
                        tasksFragment1.getViewLifecycleOwner(),
                        new StoreStatusObserver(tasksFragment1, isChecked, buttonView)
                );
                break;

            default:
                Chip chip = (Chip)owner;
                // Material 1.2.1 keeps both listeners in private fields.
                CompoundButton.OnCheckedChangeListener internalListener = (CompoundButton.OnCheckedChangeListener) NamedCall.field(chip, "onCheckedChangeListenerInternal");
                if (internalListener != null) {
                    internalListener.onCheckedChanged(chip, isChecked);
                }

                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) NamedCall.field(chip, "mOnCheckedChangeListener");
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
        }
    }
}
