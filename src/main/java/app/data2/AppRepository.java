/*
 * Holds one process-wide set of MutableLiveData fields that network callbacks post results into
 * and observers read from. getInstance creates the shared instance lazily, and RepoCallback writes
 * into the fields of whichever repository it was given.
 */
package app.data2;

import androidx.lifecycle.MutableLiveData;

public final class AppRepository {

    /**
     * The constructor is public, so instances made with new are separate from this shared one.
     */
    public static  AppRepository instance;

    /**
     * The outer null check skips locking once the instance exists; the inner check, under the
     * class lock, stops two threads that both saw null from each creating one.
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

    /**
     * The fields are raw MutableLiveData, so the posted type varies: RepoCallback posts lists,
     * booleans, store owner objects, a driver, a count or null into them.
     */
    public MutableLiveData storeOwner;
    public MutableLiveData storeOwnerProfile;
    public MutableLiveData bills;
    public MutableLiveData orderList;
    public MutableLiveData driver;
    public MutableLiveData mealOrderMeals;
    public MutableLiveData storeOrders;
    public MutableLiveData mealStatus;
    public MutableLiveData delayReport;
    public MutableLiveData assignedMealOrder;
    public MutableLiveData meals;
    public MutableLiveData orderStatus;
    public MutableLiveData mealOrderStatus;
    public MutableLiveData mealOrderChange;
    public MutableLiveData mealOrderDelivered;
    public MutableLiveData lockedNotifications;
    public MutableLiveData storeState;
    public MutableLiveData assignedMealOrdersCount;



    /**
     * Every field starts as an empty LiveData, so a callback always has one to post to.
     */
    public AppRepository() {
        storeOwner = new MutableLiveData();
        storeOwnerProfile = new MutableLiveData();
        bills = new MutableLiveData();
        orderList = new MutableLiveData();
        driver = new MutableLiveData();
        mealOrderMeals = new MutableLiveData();
        storeOrders = new MutableLiveData();
        mealStatus = new MutableLiveData();
        delayReport = new MutableLiveData();
        assignedMealOrder = new MutableLiveData();
        meals = new MutableLiveData();
        orderStatus = new MutableLiveData();
        mealOrderStatus = new MutableLiveData();
        mealOrderChange = new MutableLiveData();
        mealOrderDelivered = new MutableLiveData();
        lockedNotifications = new MutableLiveData();
        storeState = new MutableLiveData();
        assignedMealOrdersCount = new MutableLiveData();
    }
}
