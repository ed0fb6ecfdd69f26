/*
 * Handles the Boolean result of a store open/close request. On success the switch stays on the
 * requested state; on failure it flips to the opposite state. It then restores the checked-change
 * listener and shows a toast describing the outcome.
 */
package tasks.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.misavik.massrofistoreowners.ui.fragments.tasks.TasksFragment;

public final class StoreStatusObserver implements Observer {
    public final boolean checked;
    public final TasksFragment fragment;
    public final CompoundButton button;

    public StoreStatusObserver(TasksFragment fragment, boolean checked, CompoundButton button) {
        this.fragment = fragment;
        this.checked = checked;
        this.button = button;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean success = (Boolean) value;
        TasksFragment fragment = this.fragment;
        // Example: checked true and success false gives newState false, so the switch reverts to
        // closed with red text.
        boolean newState = success ? this.checked : !this.checked;

        this.button.setChecked(newState);
        this.button.setText(newState ? "المطعم مفتوح" : "المطعم مغلق");
        this.button.setTextColor(ContextCompat.getColor(fragment.requireContext(),
                newState ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));

        // Reattached only after setChecked, so the programmatic change above does not trigger
        // another status update.
        this.button.setOnCheckedChangeListener(new TasksCheckedListener(fragment, 0));

        Toast.makeText(fragment.getContext(),
                success ? ("تم " + (newState ? "فتح" : "غلق") + " المحل") : "فشل تغيير حالة المحل",
                0).show();
    }
}
