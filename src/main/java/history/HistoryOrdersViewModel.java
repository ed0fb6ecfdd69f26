/*
 * ViewModel for the past orders list. It holds its own StoreRepository, built from the Application
 * rather than from an Activity.
 */
package history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.data2.StoreRepository;

public final class HistoryOrdersViewModel extends AndroidViewModel {

    public final StoreRepository repository;

    public HistoryOrdersViewModel(@NonNull Application application) {
        super(application);
        this.repository = new StoreRepository(application);
    }
}
