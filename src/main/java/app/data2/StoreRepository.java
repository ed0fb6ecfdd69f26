package app.data2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.orders.realtime.RealtimeClient;

import com.misavik.massrofistoreowners.models.meal.Meal;
import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwner;

import java.util.List;

import session.SessionStore;

/**
 * The app's repository: the saved session, the shared LiveData holder, the realtime client, the
 * current owner and the results relayed to the screens (the logout result and the profile).
 */
public final class StoreRepository {
    public final SessionStore session;
    public final AppRepository appRepository = AppRepository.getInstance();
    public RealtimeClient realtimeClient;
    public StoreOwner storeOwner;
    public MutableLiveData logoutResult;
    public MutableLiveData profile = new MutableLiveData();

    public StoreRepository(Application application) {
        session = new SessionStore(application);
    }

    /** The saved owner's api token, or null with no session. */
    public String getApiToken() {
        StoreOwner storeOwner = session.getStoreOwner();
        return storeOwner == null ? null : storeOwner.getStoreOwnerApiToken();
    }

    /** Creates the realtime client for the saved session and connects it. */
    public void connectRealtime() {
        realtimeClient = new RealtimeClient(getApiToken());
        realtimeClient.connect();
    }

    /** Connects the realtime client and subscribes to the store's channel. */
    public void initialize() {
        connectRealtime();
        realtimeClient.storeId = session.getStoreOwner().getStoreOwnerStoreId();
        realtimeClient.subscribeStore();
    }

    public RealtimeClient getRealtimeClient() {
        return realtimeClient;
    }

    /** The meals of an order, from get-meals-in-order. */
    public LiveData getMeals(Order order) {
        String token = getApiToken();
        MutableLiveData meals = appRepository.mealOrderMeals = new MutableLiveData();
        if (token == null) {
            meals.postValue(null);
        } else {
            RetrofitClient.getApiService().getMealsInOrder(token, order.getId()).enqueue(new RepoCallback(appRepository, 2));
        }
        return meals;
    }

    /** One page of the store's meals of a status (true: available, 1) whose name has the text. */
    public LiveData<List<Meal>> load(int page, String name, boolean status) {
        String token = getApiToken();
        MutableLiveData<List<Meal>> meals = appRepository.meals = new MutableLiveData();
        if (token == null) {
            meals.postValue(null);
        } else {
            RetrofitClient.getApiService().getMealsByStatus(token, status ? 1 : 0, name, page).enqueue(new RepoCallback(appRepository, 16));
        }
        return meals;
    }

    /** Sets the meal's status (true: available, 1) by change-meal-status; posts whether it did. */
    public LiveData<Boolean> changeMealStatus(Meal meal, boolean status) {
        String token = getApiToken();
        MutableLiveData<Boolean> result = appRepository.mealStatus = new MutableLiveData();
        if (token == null) {
            result.postValue(false);
        } else {
            RetrofitClient.getApiService().changeMealStatus(token, meal.getId(), status ? 1 : 0).enqueue(new RepoCallback(appRepository, 12));
        }
        return result;
    }
}
