package app.driver;

import android.app.Application;

import androidx.appcompat.widget.d2_2;
import androidx.lifecycle.AndroidViewModel;

import app.annotations.AppContext;

/**
 * Keeps one d2_2, built from the Application, across configuration changes.
 */
public final class DriverViewModel extends AndroidViewModel {

    public final d2_2 repository;

    public DriverViewModel(@AppContext Application application) {
        super(application);
        this.repository = new d2_2(application);
    }

}
