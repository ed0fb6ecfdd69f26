package app.data2;

import android.util.Log;

import com.misavik.massrofistoreowners.models.BaseRequest;
import com.misavik.massrofistoreowners.models.assigned_meal_orders.AssignedMealOrdersReq;
import com.misavik.massrofistoreowners.models.bill.BillsReq;
import com.misavik.massrofistoreowners.models.driver.DriverReq;
import com.misavik.massrofistoreowners.models.meal.MealReq;
import com.misavik.massrofistoreowners.models.order.OrdersReq;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwnerReq;

import retrofit2.U_2;
import retrofit2.f_2;

/**
 * One callback class serves every repository call. callId selects which LiveData receives the
 * result, and every path, including failures, posts a value, so observers always hear back.
 */
public final class RepoCallback
implements f_2 {

    /**
     * Each id from 0 to 16 has its own case. Any other id reaches the default branch, which is the
     * only path that feeds delayReport.
     */
    public final int callId;
    public RepoCallback(AppRepository repository, final int callId_) {
        callId = callId_;
        this.repository = repository;
    }

    public final AppRepository repository;

    @Override
    public void f(retrofit2.c_2 call, Throwable t) {
        // A failure posts the same value as an unsuccessful response for that id. Ids 6, 8, 11, 12
        // and 14 post false; all the others post null.
        switch(callId){
            case 15:
                repository.assignedMealOrdersCount.postValue(null);
            break;
            case 4:
                Log.e("DriverRepo", "getDriver: Network failure: " + t.getMessage(), t);
                repository.driver.postValue(null);
            break;
            case 0 :
                repository.storeState.postValue(null);
                break;
            case 9:
                repository.storeOwner.postValue(null);
            break;
            case 12:
                repository.mealStatus.postValue(false);
                break;
            case 11:
                repository.mealOrderStatus.postValue(false);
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
            // Although default sits in the middle, it runs only when no case matches. Every case
            // ends in break, so the order of the cases has no effect.
            default:
                repository.delayReport.postValue(null);
            break;
            case 10:
                Log.e("StoreRepo", "API call failed", t);
                repository.storeOwnerProfile.postValue(null);
            break;
            case 1:
                repository.lockedNotifications.postValue(null);
                break;
            case 6:
                repository.mealOrderChange.postValue(false);
                break;
            case 8:
                repository.assignedMealOrder.postValue(false);
            break;
        }
    }

    @Override
    public void l(retrofit2.c_2 call,
                           U_2 r) {
        // r.b must be the body type declared by the ApiService call that uses this id, or the cast
        // throws. Every case except 10 assumes r.b is non-null whenever r.a.d() is true.
        switch (callId){
            case 15:
                // The total is posted only when both checks pass; otherwise null goes out, as on a
                // network failure.
                if (!r.a.d() || !((AssignedMealOrdersReq) r.b).getStatus()){
                    repository.assignedMealOrdersCount.postValue(null);
                    break;
                }
                repository.assignedMealOrdersCount.postValue(
                    ((AssignedMealOrdersReq)r.b).getTotal());
                break;
            case 4:
                Log.d("DriverRepo", "getDriver: onResponse received.");
                // A false status and a false r.a.d() both fall through to the single null post
                // after the if.
                if (r.a.d()){
                    final DriverReq driverReq = (DriverReq) r.b;
                    Log.d("DriverRepo", "getDriver: Response successful, status=" + driverReq.getStatus());
                    if (driverReq.getStatus()){
                        Log.d("DriverRepo", "getDriver: Driver found: " + driverReq.getDriver());
                        repository.driver.postValue(driverReq.getDriver());
                        break;
                    }
                    Log.w("DriverRepo", "getDriver: Driver status false, returning null.");
                } else {
                    Log.e("DriverRepo", "getDriver: Response unsuccessful. Code=" + r.a.T0);
                }
                repository.driver.postValue(null);
                break;
            case 0:
                if (!r.a.d() || !((BaseRequest) r.b).getStatus()){
                    repository.storeState.postValue(null);
                    break;
                }
                repository.storeState.postValue(true);
                break;
            // delayReport only ever receives true or null, never false.
            default:
                if (!r.a.d() || !((BaseRequest) r.b).getStatus()){
                    repository.delayReport.postValue(null);
                    break;
                }
                repository.delayReport.postValue(true);
                break;
            case 9:
                if (r.a.d()){
                    StoreOwnerReq storeOwnerReq = (StoreOwnerReq)r.b;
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
                if (r.a.d() && ((BaseRequest) r.b).getStatus()){
                    repository.mealStatus.postValue(true);
                    break;
                }
                repository.mealStatus.postValue(false);
                break;
            case 10:
                // Any failure while reading the response posts null.
                try {
                    // This is the only case that tests r.b for null before using it.
                    if (r.a.d() && r.b != null) {
                        StoreOwnerReq storeOwnerRequest = (StoreOwnerReq) r.b;
                        Log.d("StoreRepo", "API response success: " + storeOwnerRequest.toString());
                        if (storeOwnerRequest.getStatus()) {
                            repository.storeOwnerProfile.postValue(storeOwnerRequest.getStoreOwner());
                            Log.d("StoreRepo", "Store owner profile loaded successfully");
                            // If reading getStore().isOpen() throws, the catch also posts null, so
                            // observers can receive the profile followed by null.
                            Log.d("StoreRepo", "Store owner is Open : " + storeOwnerRequest.getStoreOwner().getStore().isOpen());
                        } else {
                            Log.w("StoreRepo", "API status=false, no store owner returned");
                            repository.storeOwnerProfile.postValue(null);
                        }
                    } else {
                        Log.e("StoreRepo", "API response failed: code=" + r.a.T0);
                        repository.storeOwnerProfile.postValue(null);
                    }
                } catch (Exception e) {
                    Log.e("StoreRepo", "Exception parsing response", e);
                    repository.storeOwnerProfile.postValue(null);
                }
            break;
            case 11:
                if (r.a.d() && ((BaseRequest) r.b).getStatus()){
                    repository.mealOrderStatus.postValue(true);
                    break;
                }
                repository.mealOrderStatus.postValue(false);
                break;
            case 13:
                if (!r.a.d() || !((OrdersReq) r.b).getStatus()){
                    repository.storeOrders.postValue(null);
                    break;
                }
                repository.storeOrders.postValue(((OrdersReq) r.b).getList());
                break;
            case 16:
                if (!r.a.d() || !((MealReq) r.b).getStatus()){
                    repository.meals.postValue(null);
                    break;
                }
                repository.meals.postValue(((MealReq) r.b).getList());
                break;
            case 3:
                if (!r.a.d() || !((OrdersReq) r.b).getStatus()){
                    repository.orderList.postValue(null);
                    break;
                }
                repository.orderList.postValue(((OrdersReq) r.b).getList());
            break;
            case 14:
                if (r.a.d() && ((BaseRequest) r.b).getStatus()){
                    repository.orderStatus.postValue(true);
                    break;
                }
                repository.orderStatus.postValue(false);
                break;
            case 2:
                if (!r.a.d() || !((MealReq) r.b).getStatus()){
                    repository.mealOrderMeals.postValue(null);
                    break;
                }
                repository.mealOrderMeals.postValue(((MealReq) r.b).getList());
            break;
            // lockedNotifications, like mealOrderDelivered, uses true or null rather than false.
            case 1:
                if (r.a.d() && ((BaseRequest) r.b).getStatus()){
                    repository.lockedNotifications.postValue(true);
                    break;
                }
                repository.lockedNotifications.postValue(null);
                break;
            case 7:
                if (r.a.d() && ((BillsReq) r.b).getStatus()){
                    repository.bills.postValue(((BillsReq) r.b).getList());
                    break;
                }
                repository.bills.postValue(null);
            break;
            case 5:
                if (r.a.d() && ((BaseRequest) r.b).getStatus()){
                    repository.mealOrderDelivered.postValue(true);
                    break;
                }
                repository.mealOrderDelivered.postValue(null);
            break;
            case 6:
                if (r.a.d() && ((BaseRequest) r.b).getStatus()){
                    repository.mealOrderChange.postValue(true);
                    break;
                }
                repository.mealOrderChange.postValue(false);
                break;
            case 8:
                if (r.a.d() && ((BaseRequest) r.b).getStatus()){
                    repository.assignedMealOrder.postValue(true);
                    break;
                }
                repository.assignedMealOrder.postValue(false);
            break;
        }
    }
}
