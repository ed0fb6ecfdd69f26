/*
 * Application-scoped view model that only builds and exposes a StoreRepository from the
 * application it receives at construction.
 */
package tasks.ui;

import android.app.Application;

import app.data2.StoreRepository;
import androidx.lifecycle.AndroidViewModel;

import androidx.annotation.NonNull;

public final class TasksViewModel extends AndroidViewModel {

    public final StoreRepository repository;

    public TasksViewModel(@NonNull Application application) {
        super(application);
        this.repository = new StoreRepository(application);
    }
}
