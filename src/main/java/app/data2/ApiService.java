package app.data2;

import com.misavik.massrofistoreowners.models.BaseRequest;
import com.misavik.massrofistoreowners.models.app_version.AppVersionReq;
import com.misavik.massrofistoreowners.models.assigned_meal_orders.AssignedMealOrdersReq;
import com.misavik.massrofistoreowners.models.bill.BillsReq;
import com.misavik.massrofistoreowners.models.driver.DriverReq;
import com.misavik.massrofistoreowners.models.meal.MealReq;
import com.misavik.massrofistoreowners.models.order.OrdersReq;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwnerReq;

import app.http.FormEncoded;
import app.http.FormField;
import app.http.GetRequest;
import app.http.HeaderParam;
import app.http.PostRequest;
import app.http.QueryParam;

import retrofit2.c_2;

/**
 * Every call except login and getAppVersion sends the token in the api-token header.
 */
public interface ApiService {

    /**
     * Form fields are typed as int, so flags such as status or is_open are sent as numbers, not
     * booleans.
     */
    @FormEncoded
    @PostRequest("change-meal-order")
    c_2<BaseRequest> changeMealOrder(
            @HeaderParam("api-token")   String token,
            @FormField("meal_order_id")  int orderId,
            @FormField("meal_id")  int mealId
    );

    @FormEncoded
    @PostRequest("change-meal-status")
    c_2<BaseRequest> changeMealStatus(
            @HeaderParam("api-token")   String token,
            @FormField("meal_id")   int mealId,
            @FormField("status") int status
    );

    @FormEncoded
    @PostRequest("change-store-state")
    c_2<BaseRequest> changeStoreState(
            @HeaderParam("api-token")   String token,
            @FormField("is_open") int isOpen
    );

    @GetRequest("get-bills")
    c_2< BillsReq > getBills (@HeaderParam("api-token")   String token);

    @GetRequest("get-meal-orders")
    c_2<OrdersReq> getMealOrders (@HeaderParam("api-token")   String token);

    /**
     * vehicle_type is sent as an int alongside the order id.
     */
    @FormEncoded
    @PostRequest("get-driver")
    c_2<DriverReq> getDriver(
            @HeaderParam("api-token")   String token,
            @FormField("meal_order_id")  int orderId,
            @FormField("vehicle_type") int vehicleType
    );

    @FormEncoded
    @PostRequest("get-meals-in-order")
    c_2<MealReq> getMealsInOrder(
        @HeaderParam("api-token")   String token,
        @FormField("meal_order_id")   int orderId
    );

    @GetRequest("get-store-owner-orders")
    c_2<OrdersReq> getStoreOwnerOrders(@HeaderParam("api-token")   String token);

    @GetRequest("profile")
    c_2<StoreOwnerReq> getProfile(@HeaderParam("api-token")   String token);

    @GetRequest("get-number-of-assigned-meal-orders")
    c_2<AssignedMealOrdersReq> getAssignedMealOrdersCount(@HeaderParam("api-token")   String token);

    /**
     * page goes into the query string even though the request is form-encoded; name is the only
     * String form field here.
     */
    @FormEncoded
    @PostRequest("get-meals-by-status")
    c_2<MealReq> getMealsByStatus(
            @HeaderParam("api-token")   String token,
            @FormField("status")   int status,
            @FormField("name")    String name,
            @QueryParam("page")  int page);

    /**
     * login is the only call that sends credentials; it posts the phone number, password and FCM
     * token as form fields, with no api-token header.
     */
    @FormEncoded
    @PostRequest("login")
    c_2<StoreOwnerReq> login
    (@FormField("phone_number") String phoneNumber, @FormField("password")   String password,
            @FormField("fcm_token") String fcmToken);

    /**
     * logout has no form fields, so it carries no FormEncoded marker and sends only the header.
     */
    @PostRequest("logout")
    c_2<BaseRequest> logout (@HeaderParam("api-token")   String token);

    @FormEncoded
    @PostRequest("assigned-meal-order")
    c_2<BaseRequest> setAssignedMealOrder(
            @HeaderParam("api-token")   String token,
            @FormField("meal_order_id")  int orderId
    );

    @FormEncoded
    @PostRequest("invalidate-meal-order")
    c_2<BaseRequest> invalidateMealOrder(
            @HeaderParam("api-token")   String token,
            @FormField("meal_order_id")  int orderId
    );

    @FormEncoded
    @PostRequest("locked-notifications")
    c_2<BaseRequest> setLockedNotifications
            (@HeaderParam("api-token")   String token, @FormField("locked_notifications")   int notify);

    @FormEncoded
    @PostRequest("meal-order-has-been-delivered")
    c_2<BaseRequest> setMealOrderDelivered(
            @HeaderParam("api-token")   String token,
            @FormField("meal_order_id")  int orderId
    );

    @FormEncoded
    @PostRequest("report-of-delay-driver")
    c_2<BaseRequest> reportDelayDriver(
            @HeaderParam("api-token")   String token,
            @FormField("meal_order_id")  int orderId
    );

    /**
     * Takes no parameters and sends no token.
     */
    @GetRequest("app-version")
    c_2<AppVersionReq> getAppVersion
    ();
}
