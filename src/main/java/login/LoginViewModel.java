/*
 * login puts a new storeOwner LiveData on the shared AppRepository and sends the request with
 * RepoCallback kind 9, passing the session's stored token. It returns that LiveData mapped to true
 * or false.
 */
package login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data2.AppRepository;
import app.data2.RepoCallback;
import app.data2.RetrofitClient;
import app.data2.StoreRepository;

import com.misavik.massrofistoreowners.models.store_owner.StoreOwner;

/**
 * Logs in with the phone number, the password and the FCM token the app holds; a returned owner
 * is kept as the saved session.
 */
public final class LoginViewModel extends AndroidViewModel {
    public final StoreRepository repository;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        repository = new StoreRepository(application);
    }

    public LiveData<Boolean> login(String phoneNumber, String password) {
        AppRepository appRepository = repository.appRepository;
        // A new LiveData for each call, so an owner from an earlier login isn't replayed to this
        // call's observer.
        MutableLiveData storeOwner = appRepository.storeOwner = new MutableLiveData();
        RetrofitClient.getApiService().login(phoneNumber, password, repository.session.getToken())
                .enqueue(new RepoCallback(appRepository, 9));
        // Transformations.map runs only while the returned LiveData is observed, so the owner is
        // saved only when a caller observes it.
        return Transformations.map((LiveData<StoreOwner>) storeOwner, owner -> {
            // A null owner gives false and leaves the saved session as it was.
            if (owner != null) {
                repository.session.setStoreOwner(owner);
            }
            return owner != null;
        });
    }
}
