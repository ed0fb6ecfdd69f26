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

    public MutableLiveData storeOwner;
    public MutableLiveData storeOwnerProfile;
    public MutableLiveData bills;
    public MutableLiveData orderList;
    public MutableLiveData driver;
    public MutableLiveData mealOrderMeals;
    public MutableLiveData storeOrders;
    public MutableLiveData mealStatus;
    public MutableLiveData mealOrderChange;
    public MutableLiveData assignedMealOrder;
    public MutableLiveData meals;
    public MutableLiveData orderStatus;
    public MutableLiveData storeState;
    public MutableLiveData delayReport;
    public MutableLiveData mealOrderDelivered;
    public MutableLiveData lockedNotifications;
    public MutableLiveData mealOrderStatus;
    public MutableLiveData assignedMealOrdersCount;


}
