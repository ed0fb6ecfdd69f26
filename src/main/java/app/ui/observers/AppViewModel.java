package app.ui.observers;

import android.app.Application;

import androidx.appcompat.widget.d2_2;
import androidx.lifecycle.AndroidViewModel;

import annotations.AppContext;

public final class AppViewModel extends AndroidViewModel {

    /**
     * Built once per view model from the application, so it outlives any single activity.
     */
    public final d2_2 prefs;

    public AppViewModel(@AppContext final Application application) {
        super(application);
        prefs = new d2_2(application);
    }
}
