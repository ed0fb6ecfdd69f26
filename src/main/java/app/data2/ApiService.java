/*
 * Declares the Retrofit endpoints of the store owner backend, each returning a Call that the
 * caller runs with enqueue or execute. Every endpoint except login and getAppVersion sends the
 * session token in the api-token header. Methods marked FormUrlEncoded send their Field values as
 * a form body; the GET endpoints carry no body. Response bodies are parsed into the declared Req
 * types, and a RepoCallback handling one of these Calls must use an id whose case casts the body
 * to that same type.
 */
package app.data2;

import com.misavik.massrofistoreowners.models.BaseRequest;
import com.misavik.massrofistoreowners.models.app_version.AppVersionReq;
import com.misavik.massrofistoreowners.models.assigned_meal_orders.AssignedMealOrdersReq;
import com.misavik.massrofistoreowners.models.bill.BillsReq;
import com.misavik.massrofistoreowners.models.driver.DriverReq;
import com.misavik.massrofistoreowners.models.meal.MealReq;
import com.misavik.massrofistoreowners.models.order.OrdersReq;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwnerReq;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

public interface ApiService {

    /**
     * Both ids are sent as decimal strings in the form body, as are all int fields here.
     */
    @FormUrlEncoded
    @POST("change-meal-order")
    Call<BaseRequest> changeMealOrder(
            @Header("api-token")   String token,
            @Field("meal_order_id")  int orderId,
            @Field("meal_id")  int mealId
    );

    @FormUrlEncoded
    @POST("change-meal-status")
    Call<BaseRequest> changeMealStatus(
            @Header("api-token")   String token,
            @Field("meal_id")   int mealId,
            @Field("status") int status
    );

    /**
     * is_open is sent as an int, not a boolean.
     */
    @FormUrlEncoded
    @POST("change-store-state")
    Call<BaseRequest> changeStoreState(
            @Header("api-token")   String token,
            @Field("is_open") int isOpen
    );

    @GET("get-bills")
    Call< BillsReq > getBills (@Header("api-token")   String token);

    @GET("get-meal-orders")
    Call<OrdersReq> getMealOrders (@Header("api-token")   String token);

    @FormUrlEncoded
    @POST("get-driver")
    Call<DriverReq> getDriver(
            @Header("api-token")   String token,
            @Field("meal_order_id")  int orderId,
            @Field("vehicle_type") int vehicleType
    );

    @FormUrlEncoded
    @POST("get-meals-in-order")
    Call<MealReq> getMealsInOrder(
        @Header("api-token")   String token,
        @Field("meal_order_id")   int orderId
    );

    /**
     * Shares the OrdersReq body type with getMealOrders.
     */
    @GET("get-store-owner-orders")
    Call<OrdersReq> getStoreOwnerOrders(@Header("api-token")   String token);

    @GET("profile")
    Call<StoreOwnerReq> getProfile(@Header("api-token")   String token);

    @GET("get-number-of-assigned-meal-orders")
    Call<AssignedMealOrdersReq> getAssignedMealOrdersCount(@Header("api-token")   String token);

    /**
     * page goes into the URL query string while status and name go into the form body, so one
     * request carries both.
     */
    @FormUrlEncoded
    @POST("get-meals-by-status")
    Call<MealReq> getMealsByStatus(
            @Header("api-token")   String token,
            @Field("status")   int status,
            @Field("name")    String name,
            @Query("page")  int page);

    /**
     * login is the only endpoint with form fields that takes no token; it sends the phone number,
     * password and fcm_token, and returns the same StoreOwnerReq body as getProfile.
     */
    @FormUrlEncoded
    @POST("login")
    Call<StoreOwnerReq> login
    (@Field("phone_number") String phoneNumber, @Field("password")   String password,
            @Field("fcm_token") String fcmToken);

    /**
     * logout has no form fields, so it carries no FormUrlEncoded marker and sends only the header.
     */
    @POST("logout")
    Call<BaseRequest> logout (@Header("api-token")   String token);

    @FormUrlEncoded
    @POST("assigned-meal-order")
    Call<BaseRequest> setAssignedMealOrder(
            @Header("api-token")   String token,
            @Field("meal_order_id")  int orderId
    );

    @FormUrlEncoded
    @POST("invalidate-meal-order")
    Call<BaseRequest> invalidateMealOrder(
            @Header("api-token")   String token,
            @Field("meal_order_id")  int orderId
    );

    /**
     * The notification lock is sent as an int flag.
     */
    @FormUrlEncoded
    @POST("locked-notifications")
    Call<BaseRequest> setLockedNotifications
            (@Header("api-token")   String token, @Field("locked_notifications")   int notify);

    @FormUrlEncoded
    @POST("meal-order-has-been-delivered")
    Call<BaseRequest> setMealOrderDelivered(
            @Header("api-token")   String token,
            @Field("meal_order_id")  int orderId
    );

    @FormUrlEncoded
    @POST("report-of-delay-driver")
    Call<BaseRequest> reportDelayDriver(
            @Header("api-token")   String token,
            @Field("meal_order_id")  int orderId
    );

    /**
     * Sends neither a token nor any parameter.
     */
    @GET("app-version")
    Call<AppVersionReq> getAppVersion
    ();
}
