/*
 * initialize puts a new storeOrders LiveData on the shared AppRepository and relays each of its
 * values to orders. updateOrder puts a new orderStatus LiveData there and returns it. Without a
 * token neither request is sent: null or false is posted at once.
 */
package orders;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data2.AppRepository;
import app.data2.RepoCallback;
import app.data2.RetrofitClient;
import app.data2.StoreRepository;

import com.misavik.massrofistoreowners.models.order.Order;

/**
 * The store's current orders (get-meal-orders): the list goes to orders; a failed request posts
 * 1 to errors as well.
 */
public final class OrdersViewModel extends AndroidViewModel {
    public final StoreRepository repository;
    public final MutableLiveData orders = new MutableLiveData();
    public final MutableLiveData errors = new MutableLiveData();

    public OrdersViewModel(@NonNull Application application) {
        super(application);
        repository = new StoreRepository(application);
    }

    public void initialize() {
        String token = repository.getApiToken();
        AppRepository appRepository = repository.appRepository;
        // A new LiveData for each call, so values from an earlier initialize aren't delivered to
        // this relay.
        MutableLiveData storeOrders = appRepository.storeOrders = new MutableLiveData();
        storeOrders.observeForever(list -> {
            // Each value, list or null, goes to orders; a null also posts 1 to errors, so both
            // fire on a failure.
            orders.postValue(list);
            if (list == null) {
                errors.postValue(1);
            }
        });
        if (token == null) {
            // With no token null is posted, and the relay turns it into an error.
            storeOrders.postValue(null);
        } else {
            RetrofitClient.getApiService().getMealOrders(token).enqueue(new RepoCallback(appRepository, 13));
        }
    }

    /** Takes the order on (assigned-meal-order); true when the server accepted it. */
    public MutableLiveData updateOrder(Order order) {
        String token = repository.getApiToken();
        AppRepository appRepository = repository.appRepository;
        MutableLiveData orderStatus = appRepository.orderStatus = new MutableLiveData();
        if (token == null) {
            // With no token the answer is false at once and no request is made.
            orderStatus.postValue(Boolean.FALSE);
        } else {
            RetrofitClient.getApiService().setAssignedMealOrder(token, order.getId()).enqueue(new RepoCallback(appRepository, 14));
        }
        // The same object that was stored on appRepository is returned, so the caller observes
        // this request's answer.
        return orderStatus;
    }
}
