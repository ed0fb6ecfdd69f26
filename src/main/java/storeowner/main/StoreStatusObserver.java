package storeowner.main;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

public final class StoreStatusObserver implements Observer {

    public final MainActivity activity;
    public final boolean reversed;

    public StoreStatusObserver(MainActivity activity, boolean reversed) {
        this.activity = activity;
        this.reversed = reversed;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value throws here, because the status is unboxed in the checks below.
        Boolean storeStatus = (Boolean) obj;

        MainActivity activity = this.activity;

        boolean reversed = this.reversed;

        boolean success = storeStatus;
        boolean reversed2 = reversed;
        if (!success) {
            reversed2 = !reversed;
        }

        // Only a true status shows a toast; in that case reversed alone picks which of the two
        // words is used.
        if (storeStatus) {
            Toast.makeText(activity,"تم " + (reversed2 != false ? "فتح" : "غلق") + " المحل", Toast.LENGTH_SHORT).show();
        }
    }

}
