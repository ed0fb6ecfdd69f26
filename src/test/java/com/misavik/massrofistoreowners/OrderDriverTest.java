/*
 * Tests the order screen and its driver card for the first test owner. openOrder places an order
 * through AppHost.standIns().api with the given meal ids. It then navigates to the order screen
 * with an Order holding only that id and waits until the total is shown. The tests remove meals
 * through each row's confirmation dialog. They also drive the driver card by assigning drivers
 * through the api and waiting for the screen to subscribe to the order's private-meal_order
 * channel on standIns.realtime. They check dialing, delivery, a removed driver and the delay
 * report, including that the subscription ends.
 */
package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.dashboard;
import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.RetrofitClient;
import app.data2.StoreRepository;

import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class OrderDriverTest {
    /** Logs in as the first owner, places an order with these meals and opens it as the dashboard's action does. */
    private static MainActivity openOrder(int... mealIds) throws Exception {
        StandIns standIns = AppHost.standIns();
        MainActivity main = dashboard("0550000001", "secret1");
        // The id from placeOrder is all the screen is given, so everything it shows has to come
        // from loading that order.
        int id = standIns.api.placeOrder(10, mealIds);
        Bundle arguments = new Bundle();
        // The order reaches the screen as a Serializable argument under "order", built from the id
        // alone.
        arguments.putSerializable("order", new Order(id));
        main.navController.navigate(R.id.action_tasksFragment_to_orderFragment, arguments);
        idleUntil(() -> main.findViewById(R.id.order_meals) != null
                && main.findViewById(R.id.order_total).getVisibility() == View.VISIBLE);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void removeFirstMeal(MainActivity main, int button) {
        RecyclerView meals = main.findViewById(R.id.order_meals);
        AppHost.layout(meals);
        // Clicking the first row's item_action opens an AlertDialog. The latest dialog is then
        // answered with the given button, positive or negative.
        meals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void orderScreenShowsItsMealsCountAndTotal() throws Exception {
        // Three meal ids with id 1 repeated are expected to show a count of 2, not 3.
        MainActivity main = openOrder(1, 1, 10);
        assertEquals("2", text(main, R.id.order_count));
        assertEquals("1300.00 د.ج", text(main, R.id.order_total));
    }

    @Test
    public void removingAMealNeedsYes() throws Exception {
        MainActivity main = openOrder(1, 10);
        removeFirstMeal(main, DialogInterface.BUTTON_NEGATIVE);
        // A condition that is already true just drains pending work once. The unchanged count then
        // shows that the negative answer left the meal in place.
        idleUntil(() -> true);
        assertEquals("2", text(main, R.id.order_count));
        removeFirstMeal(main, DialogInterface.BUTTON_POSITIVE);
        // After the positive answer the count drops to 1, and the total is the remaining meal's
        // price alone.
        idleUntil(() -> "1".equals(text(main, R.id.order_count)));
        assertEquals("100.00 د.ج", text(main, R.id.order_total));
    }

    @Test
    public void removingTheLastMealInvalidatesTheOrderAndGoesBack() throws Exception {
        MainActivity main = openOrder(10);
        removeFirstMeal(main, DialogInterface.BUTTON_POSITIVE);
        // Removing the only meal sends the app back to new_homeFragment with a toast instead of
        // leaving an empty order open.
        idleUntil(() -> main.navController.getCurrentDestination().getId() == R.id.new_homeFragment);
        assertTrue(ShadowToast.showedToast("لايوجد منتجات متاحة في الطلب"));
    }

    @Test
    public void driverArrivesLiveCanBeCalledAndDeliveryGoesBackToTheDashboard() throws Exception {
        MainActivity main = openOrder(4);
        // The id is read back from the current back-stack entry's arguments because openOrder
        // returns only the activity.
        int id = ((Order) main.navController.getCurrentBackStackEntry().getArguments().getSerializable("order")).getId();
        main.findViewById(R.id.order_driver_button).performClick();
        idleUntil(() -> main.findViewById(R.id.driver_card) != null);
        StandIns standIns = AppHost.standIns();
        // The driver is assigned only after the screen has subscribed, so the card's update has to
        // arrive over the order's channel rather than from the card's first request.
        idleUntil(() -> standIns.realtime.subscribers("private-meal_order." + id) > 0);
        standIns.api.assignDriver(id, 2);
        idleUntil(() -> main.findViewById(R.id.driver_content).getVisibility() == View.VISIBLE);
        assertTrue(text(main, R.id.driver_name).length() > 0);

        main.findViewById(R.id.driver_phone).performClick();
        // The phone click must start an ACTION_DIAL intent whose data is "tel:" followed by
        // exactly the number shown.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(main, R.id.driver_phone), dial.getData().toString());

        main.findViewById(R.id.driver_delivered_button).performClick();
        idleUntil(() -> main.navController.getCurrentDestination().getId() == R.id.new_homeFragment);
    }

    @Test
    public void driverFromTheRequestAndNoDriverWhenItIsRemoved() throws Exception {
        MainActivity main = openOrder(6);
        int id = ((Order) main.navController.getCurrentBackStackEntry().getArguments().getSerializable("order")).getId();
        StandIns standIns = AppHost.standIns();
        // Here the driver is assigned before the card opens, so the name must come from the card's
        // first request.
        standIns.api.assignDriver(id, 1);
        main.findViewById(R.id.order_driver_button).performClick();
        idleUntil(() -> main.findViewById(R.id.driver_content) != null
                && main.findViewById(R.id.driver_content).getVisibility() == View.VISIBLE);
        assertTrue(text(main, R.id.driver_name).length() > 0);
        idleUntil(() -> standIns.realtime.subscribers("private-meal_order." + id) > 0);
        String token = new StoreRepository(RuntimeEnvironment.getApplication()).getApiToken();
        // The delay is reported directly through RetrofitClient, not with the button, so the
        // switch to driver_none has to come over the channel.
        RetrofitClient.getApiService().reportDelayDriver(token, id).execute();
        idleUntil(() -> main.findViewById(R.id.driver_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.driver_content).getVisibility());
    }

    @Test
    public void reportingADelayGoesBackAndEndsTheSubscription() throws Exception {
        MainActivity main = openOrder(7);
        int id = ((Order) main.navController.getCurrentBackStackEntry().getArguments().getSerializable("order")).getId();
        StandIns standIns = AppHost.standIns();
        standIns.api.assignDriver(id, 3);
        main.findViewById(R.id.order_driver_button).performClick();
        idleUntil(() -> main.findViewById(R.id.driver_content) != null
                && main.findViewById(R.id.driver_content).getVisibility() == View.VISIBLE);
        // The delay button returns to orderFragment with a toast. The subscriber count must then
        // fall to 0, so leaving the card ends its subscription.
        main.findViewById(R.id.driver_delay_button).performClick();
        idleUntil(() -> main.navController.getCurrentDestination().getId() == R.id.orderFragment);
        assertTrue(ShadowToast.showedToast("يرجى البحث عن سائق أخر"));
        idleUntil(() -> standIns.realtime.subscribers("private-meal_order." + id) == 0);
    }
}
