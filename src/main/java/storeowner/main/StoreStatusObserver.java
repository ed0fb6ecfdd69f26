package storeowner.main;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

public final class StoreStatusObserver implements Observer {

    public final MainActivity activity;
    public final boolean checked;

    public StoreStatusObserver(MainActivity activity, boolean checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value throws here, because the status is unboxed in the checks below.
        Boolean storeStatus = (Boolean) value;

        MainActivity activity = this.activity;

        boolean checked = this.checked;

        boolean success = storeStatus;
        boolean newState = checked;
        if (!success) {
            newState = !checked;
        }

        // Only a true status shows a toast; in that case checked alone picks which of the two
        // words is used.
        if (storeStatus) {
            Toast.makeText(activity,"تم " + (newState != false ? "فتح" : "غلق") + " المحل", Toast.LENGTH_SHORT).show();
        }
    }

}
