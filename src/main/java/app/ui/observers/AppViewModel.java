/*
 * View model that builds one StoreRepository from the application when it is created and keeps it
 * for as long as the view model lives.
 */
package app.ui.observers;

import android.app.Application;

import app.data2.StoreRepository;
import androidx.lifecycle.AndroidViewModel;

import androidx.annotation.NonNull;

public final class AppViewModel extends AndroidViewModel {

    public final StoreRepository repository;

    public AppViewModel(@NonNull final Application application) {
        super(application);
        repository = new StoreRepository(application);
    }
}
