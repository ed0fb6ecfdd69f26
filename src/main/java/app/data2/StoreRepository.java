package app.data2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.orders.realtime.RealtimeClient;

import com.misavik.massrofistoreowners.models.meal.Meal;
import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwner;

import java.util.List;

import session.FutureTransformLambda;

/**
 * The app's repository: the saved session (X), the shared LiveData holder (Y), the realtime
 * client (Z), the current owner (U0) and the results relayed to the screens (V0, W0).
 */
public final class StoreRepository {
    public final FutureTransformLambda X;
    public final AppRepository Y = AppRepository.getInstance();
    public RealtimeClient Z;
    public StoreOwner U0;
    public MutableLiveData V0;
    public MutableLiveData W0 = new MutableLiveData();

    public StoreRepository(Application application) {
        X = new FutureTransformLambda(application);
    }

    /** The saved owner's api token, or null with no session. */
    public String d() {
        StoreOwner storeOwner = X.getStoreOwner();
        return storeOwner == null ? null : storeOwner.getStoreOwnerApiToken();
    }

    /** Creates the realtime client for the saved session and connects it. */
    public void e() {
        Z = new RealtimeClient(d());
        Z.connect();
    }

    /** Connects the realtime client and subscribes to the store's channel. */
    public void initialize() {
        e();
        Z.storeId = X.getStoreOwner().getStoreOwnerStoreId();
        Z.subscribeStore();
    }

    public RealtimeClient getRealtimeClient() {
        return Z;
    }

    /** The meals of an order, from get-meals-in-order. */
    public LiveData getMeals(Order order) {
        String token = d();
        MutableLiveData meals = Y.mealOrderMeals = new MutableLiveData();
        if (token == null) {
            meals.postValue(null);
        } else {
            RetrofitClient.getApiService().getMealsInOrder(token, order.getId()).enqueue(new RepoCallback(Y, 2));
        }
        return meals;
    }

    /** One page of the store's meals of a status (true: available, 1) whose name has the text. */
    public LiveData<List<Meal>> load(int page, String name, boolean status) {
        String token = d();
        MutableLiveData<List<Meal>> meals = Y.meals = new MutableLiveData();
        if (token == null) {
            meals.postValue(null);
        } else {
            RetrofitClient.getApiService().getMealsByStatus(token, status ? 1 : 0, name, page).enqueue(new RepoCallback(Y, 16));
        }
        return meals;
    }

    /** Sets the meal's status (true: available, 1) by change-meal-status; posts whether it did. */
    public LiveData<Boolean> findMeal(Meal meal, boolean status) {
        String token = d();
        MutableLiveData<Boolean> result = Y.mealStatus = new MutableLiveData();
        if (token == null) {
            result.postValue(false);
        } else {
            RetrofitClient.getApiService().changeMealStatus(token, meal.getId(), status ? 1 : 0).enqueue(new RepoCallback(Y, 12));
        }
        return result;
    }
}
