package app.driver;

import android.app.Application;

import app.data2.StoreRepository;
import androidx.lifecycle.AndroidViewModel;

import androidx.annotation.NonNull;

/**
 * Keeps one StoreRepository, built from the Application, across configuration changes.
 */
public final class DriverViewModel extends AndroidViewModel {

    public final StoreRepository repository;

    public DriverViewModel(@NonNull Application application) {
        super(application);
        this.repository = new StoreRepository(application);
    }

}
