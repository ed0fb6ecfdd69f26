package app.data2;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds one LiveData per RepoCallback id. RepoCallback fills them with postValue, which is allowed
 * from any thread.
 */
public final class AppRepository {

    public static  AppRepository instance;

    /**
     * This only creates the shared object; the fields below start as null, so each must be
     * assigned before a call that posts to it completes.
     */
    public static AppRepository getInstance(){
        if (instance == null){
            synchronized (AppRepository.class){
                if (instance == null){
                    instance = new AppRepository();
                }
            }
        }

        return instance;
    }

    public MutableLiveData storeOwner = new MutableLiveData();
    public MutableLiveData storeOwnerProfile = new MutableLiveData();
    public MutableLiveData bills = new MutableLiveData();
    public MutableLiveData orderList = new MutableLiveData();
    public MutableLiveData driver = new MutableLiveData();
    public MutableLiveData mealOrderMeals = new MutableLiveData();
    public MutableLiveData storeOrders = new MutableLiveData();
    public MutableLiveData mealStatus = new MutableLiveData();
    public MutableLiveData mealOrderChange = new MutableLiveData();
    public MutableLiveData assignedMealOrder = new MutableLiveData();
    public MutableLiveData meals = new MutableLiveData();
    public MutableLiveData orderStatus = new MutableLiveData();
    public MutableLiveData storeState = new MutableLiveData();
    public MutableLiveData delayReport = new MutableLiveData();
    public MutableLiveData mealOrderDelivered = new MutableLiveData();
    public MutableLiveData lockedNotifications = new MutableLiveData();
    public MutableLiveData mealOrderStatus = new MutableLiveData();
    public MutableLiveData assignedMealOrdersCount = new MutableLiveData();


}
