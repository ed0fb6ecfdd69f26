/*
 * Turns the result of a Retrofit call into a value posted on one AppRepository LiveData, choosing
 * the target field and the decoding by the integer id given at construction. onFailure handles
 * network errors and onResponse handles replies, and for each id both post to the same field. Ids
 * whose field carries a yes/no outcome post true or false, some post true or null, and the rest
 * post the decoded object or list, or null. postValue hands values to the main thread, so these
 * methods may run on any thread.
 */
package app.data2;

import android.util.Log;

import com.misavik.massrofistoreowners.models.BaseRequest;
import com.misavik.massrofistoreowners.models.assigned_meal_orders.AssignedMealOrdersReq;
import com.misavik.massrofistoreowners.models.bill.BillsReq;
import com.misavik.massrofistoreowners.models.driver.DriverReq;
import com.misavik.massrofistoreowners.models.meal.MealReq;
import com.misavik.massrofistoreowners.models.order.OrdersReq;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwnerReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implemented as a raw Callback, so bodies arrive as Object and each case casts them to the type
 * its id expects.
 */
public final class RepoCallback
implements Callback {

    /**
     * Each id from 0 to 16 has its own case. Any other id reaches the default branch, which is the
     * only path that feeds mealOrderChange.
     */
    public final int callId;
    /**
     * The repository is stored as given and dereferenced on every callback; the id fixes which of
     * its fields the results reach.
     */
    public RepoCallback(AppRepository repository, final int callId_) {
        callId = callId_;
        this.repository = repository;
    }

    /**
     * Every post goes to this repository's fields, not necessarily to the AppRepository singleton.
     */
    public final AppRepository repository;

    @Override
    public void onFailure(Call call, Throwable t) {
        // Ids 6, 8, 11, 12 and 14 post false on failure and every other id posts null, matching
        // what onResponse posts for the same id when the status is false.
        switch(callId){
            case 15:
                // For id 15 a network failure and a false status both post null, so observers
                // cannot tell them apart from the value alone.
                repository.assignedMealOrdersCount.postValue(null);
            break;
            case 4:
                Log.e("DriverRepo", "getDriver: Network failure: " + t.getMessage(), t);
                repository.driver.postValue(null);
            break;
            case 0 :
                repository.mealOrderStatus.postValue(null);
                break;
            case 9:
                repository.storeOwner.postValue(null);
            break;
            case 12:
                repository.mealStatus.postValue(false);
                break;
            case 11:
                repository.storeState.postValue(false);
                break;
            case 13:
                repository.storeOrders.postValue(null);
                break;
            case 16:
                repository.meals.postValue(null);
                break;
            case 3:
                repository.orderList.postValue(null);
            break;
            case 14:
                repository.orderStatus.postValue(false);
                break;
            case 2:
                repository.mealOrderMeals.postValue(null);
            break;
            case 7:
                repository.bills.postValue(null);
            break;
            case 5:
                repository.mealOrderDelivered.postValue(null);
            break;
            // A switch jumps to default only when no case label matches, so its place among the
            // cases changes nothing; the break keeps it from falling into case 10.
            default:
                repository.mealOrderChange.postValue(null);
            break;
            case 10:
                Log.e("StoreRepo", "API call failed", t);
                repository.storeOwnerProfile.postValue(null);
            break;
            case 1:
                repository.lockedNotifications.postValue(null);
                break;
            case 6:
                repository.delayReport.postValue(false);
                break;
            case 8:
                repository.assignedMealOrder.postValue(false);
            break;
        }
    }

    /**
     * Each case checks r.isSuccessful() before casting the body, relying on short-circuiting of ||
     * and && so an error reply's body is never cast, and then reads the body's status flag.
     */
    @Override
    public void onResponse(Call call,
                           Response r) {
        // r.body() must be the body type declared by the ApiService call that uses this id, or the cast
        // throws. Every case except 10 assumes r.body() is non-null whenever r.isSuccessful() is true.
        switch (callId){
            case 15:
                // The body is cast again on the next line; the count posted is getTotal() as
                // returned, and a false status or error reply posts null.
                if (!r.isSuccessful() || !((AssignedMealOrdersReq) r.body()).getStatus()){
                    repository.assignedMealOrdersCount.postValue(null);
                    break;
                }
                repository.assignedMealOrdersCount.postValue(
                    ((AssignedMealOrdersReq)r.body()).getTotal());
                break;
            case 4:
                Log.d("DriverRepo", "getDriver: onResponse received.");
                // A false status and a false r.isSuccessful() both fall through to the single null post
                // after the if.
                if (r.isSuccessful()){
                    final DriverReq driverReq = (DriverReq) r.body();
                    Log.d("DriverRepo", "getDriver: Response successful, status=" + driverReq.getStatus());
                    // Only a true status posts the driver; its break skips the null post below.
                    if (driverReq.getStatus()){
                        Log.d("DriverRepo", "getDriver: Driver found: " + driverReq.getDriver());
                        repository.driver.postValue(driverReq.getDriver());
                        break;
                    }
                    Log.w("DriverRepo", "getDriver: Driver status false, returning null.");
                } else {
                    Log.e("DriverRepo", "getDriver: Response unsuccessful. Code=" + r.code());
                }
                repository.driver.postValue(null);
                break;
            case 0:
                // Posts true or null, so mealOrderStatus never receives false.
                if (!r.isSuccessful() || !((BaseRequest) r.body()).getStatus()){
                    repository.mealOrderStatus.postValue(null);
                    break;
                }
                repository.mealOrderStatus.postValue(true);
                break;
            // mealOrderChange only ever receives true or null, never false.
            default:
                if (!r.isSuccessful() || !((BaseRequest) r.body()).getStatus()){
                    repository.mealOrderChange.postValue(null);
                    break;
                }
                repository.mealOrderChange.postValue(true);
                break;
            case 9:
                // Same flow as id 10 but into storeOwner instead of storeOwnerProfile, and without
                // a null-body check or exception handling.
                if (r.isSuccessful()){
                    StoreOwnerReq storeOwnerReq = (StoreOwnerReq)r.body();
                    if (!storeOwnerReq.getStatus()){
                        repository.storeOwner.postValue(null);
                        break;
                    }
                    repository.storeOwner.postValue(storeOwnerReq.getStoreOwner());
                    break;
                }
                repository.storeOwner.postValue(null);
                break;
            case 12:
                // Posts true only when both the reply and its status succeed; any other reply
                // posts false.
                if (r.isSuccessful() && ((BaseRequest) r.body()).getStatus()){
                    repository.mealStatus.postValue(true);
                    break;
                }
                repository.mealStatus.postValue(false);
                break;
            case 10:
                // Any failure while reading the response posts null.
                try {
                    // This is the only case that tests r.body() for null before using it.
                    if (r.isSuccessful() && r.body() != null) {
                        StoreOwnerReq storeOwnerRequest = (StoreOwnerReq) r.body();
                        Log.d("StoreRepo", "API response success: " + storeOwnerRequest.toString());
                        if (storeOwnerRequest.getStatus()) {
                            repository.storeOwnerProfile.postValue(storeOwnerRequest.getStoreOwner());
                            Log.d("StoreRepo", "Store owner profile loaded successfully");
                            // If reading the store here throws, the catch below posts null after
                            // the profile was posted, so null ends up as the field's value.
                            Log.d("StoreRepo", "Store owner is Open : " + storeOwnerRequest.getStoreOwner().getStore().isOpen());
                        } else {
                            Log.w("StoreRepo", "API status=false, no store owner returned");
                            repository.storeOwnerProfile.postValue(null);
                        }
                    } else {
                        Log.e("StoreRepo", "API response failed: code=" + r.code());
                        repository.storeOwnerProfile.postValue(null);
                    }
                } catch (Exception e) {
                    Log.e("StoreRepo", "Exception parsing response", e);
                    repository.storeOwnerProfile.postValue(null);
                }
            break;
            case 11:
                // Posts true or false into storeState, matching the false that onFailure posts for
                // id 11.
                if (r.isSuccessful() && ((BaseRequest) r.body()).getStatus()){
                    repository.storeState.postValue(true);
                    break;
                }
                repository.storeState.postValue(false);
                break;
            case 13:
                // Ids 13 and 3 both decode OrdersReq but post the list to different fields,
                // storeOrders and orderList.
                if (!r.isSuccessful() || !((OrdersReq) r.body()).getStatus()){
                    repository.storeOrders.postValue(null);
                    break;
                }
                repository.storeOrders.postValue(((OrdersReq) r.body()).getList());
                break;
            case 16:
                // Ids 16 and 2 both decode MealReq but post to meals and mealOrderMeals
                // respectively.
                if (!r.isSuccessful() || !((MealReq) r.body()).getStatus()){
                    repository.meals.postValue(null);
                    break;
                }
                repository.meals.postValue(((MealReq) r.body()).getList());
                break;
            case 3:
                // The list is posted only after a successful reply with a true status.
                if (!r.isSuccessful() || !((OrdersReq) r.body()).getStatus()){
                    repository.orderList.postValue(null);
                    break;
                }
                repository.orderList.postValue(((OrdersReq) r.body()).getList());
            break;
            case 14:
                // Same true/false handling, for orderStatus.
                if (r.isSuccessful() && ((BaseRequest) r.body()).getStatus()){
                    repository.orderStatus.postValue(true);
                    break;
                }
                repository.orderStatus.postValue(false);
                break;
            case 2:
                if (!r.isSuccessful() || !((MealReq) r.body()).getStatus()){
                    repository.mealOrderMeals.postValue(null);
                    break;
                }
                repository.mealOrderMeals.postValue(((MealReq) r.body()).getList());
            break;
            case 1:
                // Posts true or null, never false, like ids 0 and 5.
                if (r.isSuccessful() && ((BaseRequest) r.body()).getStatus()){
                    repository.lockedNotifications.postValue(true);
                    break;
                }
                repository.lockedNotifications.postValue(null);
                break;
            case 7:
                // A successful reply with a true status posts the bill list; anything else posts
                // null.
                if (r.isSuccessful() && ((BillsReq) r.body()).getStatus()){
                    repository.bills.postValue(((BillsReq) r.body()).getList());
                    break;
                }
                repository.bills.postValue(null);
            break;
            case 5:
                // mealOrderDelivered gets true or null, as in onFailure.
                if (r.isSuccessful() && ((BaseRequest) r.body()).getStatus()){
                    repository.mealOrderDelivered.postValue(true);
                    break;
                }
                repository.mealOrderDelivered.postValue(null);
            break;
            case 6:
                // Posts true or false; delayReport never receives null from this class.
                if (r.isSuccessful() && ((BaseRequest) r.body()).getStatus()){
                    repository.delayReport.postValue(true);
                    break;
                }
                repository.delayReport.postValue(false);
                break;
            case 8:
                // Same true/false pattern as id 6, for assignedMealOrder.
                if (r.isSuccessful() && ((BaseRequest) r.body()).getStatus()){
                    repository.assignedMealOrder.postValue(true);
                    break;
                }
                repository.assignedMealOrder.postValue(false);
            break;
        }
    }
}
