/*
 * ViewModel that owns one StoreRepository and starts the store-state and profile API calls through
 * it. Each call reads the API token and installs a fresh MutableLiveData in the repository's
 * AppRepository. It then either posts a fallback value itself or enqueues a RepoCallback for the
 * request, and callers get back a LiveData to observe.
 */
package storeowner.main;

import android.app.Application;
import android.util.Log;

import app.data2.StoreRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data2.AppRepository;
import app.data2.RepoCallback;
import app.data2.RetrofitClient;

import androidx.annotation.NonNull;

import observers.LiveDataObserver;

public final class StoreViewModel extends AndroidViewModel {

    public final StoreRepository repository;

    public StoreViewModel(@NonNull Application application) {
        super(application);
        this.repository = new StoreRepository(application);
    }

    /**
     * Returns the LiveData for the store-state result: false at once when the token is null,
     * otherwise whatever the callback posts. Example: isOpen true sends statusValue 1 and false
     * sends 0.
     */
    public final MutableLiveData updateStoreStatus(boolean isOpen) {
        StoreRepository repository = this.repository;

        String token = repository.getApiToken();

        int statusValue = isOpen ? 1 : 0;

        AppRepository appRepo = (AppRepository) repository.appRepository;
        MutableLiveData result = new MutableLiveData();
        appRepo.storeState = result;

        if (token == null) {
            result.postValue(Boolean.FALSE);
        } else {
            RetrofitClient.getApiService()
                    .changeStoreState(token, statusValue)
                    .enqueue(new RepoCallback(appRepo, 11));
        }

        // Reads the field back instead of returning result, so the caller gets whatever
        // appRepo.storeState holds at this point.
        return appRepo.storeState;
    }

    /**
     * Stores a new profile LiveData and starts the request, but returns repository.profile rather than
     * that LiveData.
     */
    public final MutableLiveData fetchProfile() {
        StoreRepository repository = this.repository;
        
        String token = repository.getApiToken();

        AppRepository appRepository = (AppRepository) repository.appRepository;
        
        MutableLiveData storeOwnerProfile = new MutableLiveData();
        appRepository.storeOwnerProfile = storeOwnerProfile;

        // The catch covers failures while building or enqueuing the request; like a null token, it
        // posts null so observers still receive one value.
        try {
            if (token == null) {
                Log.e("StoreRepo", "API token is null, cannot fetch profile");
                MutableLiveData profileData = appRepository.storeOwnerProfile;
                profileData.postValue(null);
            } else {
                Log.d("StoreRepo", "Fetching store owner profile");
                RetrofitClient.getApiService()
                        .getProfile(token)
                        .enqueue(new RepoCallback(appRepository, 10));
            }

        } catch (Exception e) {
            Log.e("StoreRepo", "Unexpected error while fetching profile", e);
            MutableLiveData profileData = appRepository.storeOwnerProfile;
            profileData.postValue(null);
        }

        MutableLiveData profileData = appRepository.storeOwnerProfile;
        // observeForever ties the observer to no lifecycle, so it stays active until removed, and
        // each call to fetchProfile adds another one.
        profileData.observeForever(new LiveDataObserver(repository, profileData, 1));

        MutableLiveData result = (MutableLiveData) repository.profile;
        
        return result;
    }

}
