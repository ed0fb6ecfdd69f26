/*
 * Sends the switch's new notification-lock value to the API and shows the outcome. Each toggle
 * makes a fresh MutableLiveData and stores it in the app repository's assignedMealOrder field, and
 * the enqueued RepoCallback is handed that same repository. The listener then observes the field
 * with UiUpdateObserver, tied to the activity's lifecycle.
 */
package storeowner.main;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import app.data2.StoreRepository;
import androidx.lifecycle.MutableLiveData;

import app.data2.AppRepository;
import app.data2.RepoCallback;
import app.data2.RetrofitClient;
import app.ui.observers.UiUpdateObserver;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

public final class StoreSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final MainActivity activity;
    public final SwitchCompat switchView;

    public StoreSwitchListener(MainActivity activity, SwitchCompat switchView) {
        this.activity = activity;
        this.switchView = switchView;
    }

    @Override
    public final void onCheckedChanged(
            CompoundButton buttonView,
            boolean isChecked
    ) {
        MainActivity activity = this.activity;
        StoreRepository repository = activity.viewModel.repository;

        String token = repository.getApiToken();

        AppRepository appRepo = (AppRepository) repository.appRepository;
        MutableLiveData result = new MutableLiveData();
        appRepo.assignedMealOrder = result;

        // Without a token no request is made and false is posted instead. postValue delivers later
        // on the main thread, and the observer added below still gets that latest value once it is
        // active.
        if (token == null) {
            result.postValue(Boolean.FALSE);
        } else {
            // Sends 1 when the switch becomes checked (notifications locked) and 0 when unchecked.
            RetrofitClient.getApiService()
                    .setLockedNotifications(token, isChecked ? 1 : 0)
                    .enqueue(new RepoCallback(appRepo, 8));
        }

        appRepo.assignedMealOrder.observe(activity, new UiUpdateObserver(this, 8));
    }
    
}
