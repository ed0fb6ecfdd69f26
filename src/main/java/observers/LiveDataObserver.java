package observers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.data2.StoreRepository;

/**
 * Relays one result of a request to the repository's screen-facing LiveData, then stops
 * observing: kind 1 relays the profile to profile, kind 2 the logout result to logoutResult (a
 * successful logout also ends the saved session).
 */
public final class LiveDataObserver implements Observer<Object> {
    public final StoreRepository repository;
    public final LiveData source;
    public final int kind;

    public LiveDataObserver(StoreRepository repository, LiveData source, int kind) {
        this.repository = repository;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        source.removeObserver(this);
        if (kind == 1) {
            repository.profile.postValue(value);
        } else {
            if (Boolean.TRUE.equals(value)) {
                repository.session.setStoreOwner(null);
            }
            repository.logoutResult.postValue(value);
        }
    }
}
