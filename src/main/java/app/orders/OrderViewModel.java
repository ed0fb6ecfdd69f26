package app.orders;

import android.app.Application;

import app.data2.StoreRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data2.AppRepository;
import app.data2.RepoCallback;
import app.data2.RetrofitClient;

import com.misavik.massrofistoreowners.models.order.Order;

import androidx.annotation.NonNull;

public final class OrderViewModel extends AndroidViewModel {
    public final StoreRepository repository;

    public OrderViewModel(@NonNull Application application) {
        super(application);
        // Each ViewModel builds its own repository from the application.
        this.repository = new StoreRepository(application);
    }

    /**
     * Each call installs a fresh mealOrderStatus and returns it, so callers must observe the returned
     * value, not one from an earlier call. A missing token or order posts null without sending a
     * request; OrderObserver ignores null in mode 1 and only clears loading in mode 2.
     */
    public final MutableLiveData invalidateOrder(Order order) {
        StoreRepository repository = this.repository;
        String token = repository.getApiToken();
        AppRepository appRepository = (AppRepository) repository.appRepository;
        MutableLiveData result = appRepository.mealOrderStatus = new MutableLiveData();
        if (token == null || order == null) {
            result.postValue(null);
        } else {
            RetrofitClient.getApiService().invalidateMealOrder(token, order.getId()).enqueue(new RepoCallback(appRepository, 0));
        }
        return appRepository.mealOrderStatus;
    }
}
