package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.dashboard;
import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.RetrofitClient;
import app.data2.StoreRepository;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;
import com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity;
import com.misavik.massrofistoreowners.ui.fragments.tasks.TasksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static boolean storeOpen() throws Exception {
        // The token is the one saved at login, so this helper works only after dashboard() has
        // run.
        String token = new StoreRepository(RuntimeEnvironment.getApplication()).getApiToken();
        // body() is used without a check, so a failed call ends the test with a
        // NullPointerException.
        return RetrofitClient.getApiService().getProfile(token).execute().body().getStoreOwner().getStore().isOpen();
    }

    @Test
    public void storeSwitchClosesAndOpensTheStore() throws Exception {
        MainActivity main = dashboard("0550000001", "secret1");
        SwitchCompat storeSwitch = main.findViewById(R.id.store_switch);
        // The switch is filled in only after the profile loads, so the test waits for it to show
        // the store as open before toggling.
        idleUntil(storeSwitch::isChecked);
        storeSwitch.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("تم غلق المحل", ShadowToast.getTextOfLatestToast());
        assertEquals("المطعم مغلق", storeSwitch.getText().toString());
        // The server must agree that the store is closed, not just the switch.
        assertFalse(storeOpen());
        storeSwitch.performClick();
        // The close toast stays the latest until the reopen answer arrives, so the test waits for
        // the exact reopen text.
        idleUntil(() -> "تم فتح المحل".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(storeSwitch.isChecked());
        assertTrue(storeOpen());
    }

    @Test
    public void currentOrdersAreListedAndANewOrderArrivesLive() throws Exception {
        MainActivity main = dashboard("0550000001", "secret1");
        RecyclerView list = main.findViewById(R.id.tasks_list);
        // The count is taken first, so the new order is measured as exactly one more row.
        int before = list.getAdapter().getItemCount();
        assertTrue(before > 0);
        assertEquals(View.GONE, main.findViewById(R.id.tasks_empty).getVisibility());
        stubs.StandIns standIns = AppHost.standIns();
        // The TasksFragment is the primary navigation fragment of the nav host in
        // nav_dashboard_container.
        TasksFragment tasks = (TasksFragment) main
                .getSupportFragmentManager().findFragmentById(R.id.nav_dashboard_container).getChildFragmentManager().getPrimaryNavigationFragment();
        app.orders.realtime.RealtimeClient realtime = tasks.getOrdersViewModel().repository.getRealtimeClient();
        // An order placed before the store channel is subscribed would miss the push, so the test
        // waits for the subscription.
        idleUntil(() -> realtime.storeChannel.isSubscribed());
        int id = standIns.api.placeOrder(10);
        idleUntil(() -> list.getAdapter().getItemCount() == before + 1);
        // Without layout, no rows are bound and screen() finds no order text.
        AppHost.layout(list);
        assertTrue(AppHost.screen(main).contains("#" + id));
    }

    /** The app goes to the background and back (the fragment stops and starts, its view kept). */
    @Test
    public void ordersGoneWhileInTheBackgroundLeaveNoRowsAndNewOnesStillArriveOnce() throws Exception {
        stubs.StandIns standIns = AppHost.standIns();
        // This order exists before login, so the first load lists it as the only row.
        int gone = standIns.api.placeOrder(20);
        // This run only logs in and saves the session. The activity kept below is a second start
        // from the splash screen, whose controller drives the lifecycle.
        dashboard("0550000002", "secret2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, org.robolectric.Shadows.shadowOf(
                Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        idleUntil(() -> main.findViewById(R.id.tasks_list) != null && ((RecyclerView) main.findViewById(R.id.tasks_list)).getAdapter().getItemCount() == 1);
        RecyclerView list = main.findViewById(R.id.tasks_list);
        AppHost.settle();
        assertEquals(1, list.getChildCount());
        String token = new StoreRepository(RuntimeEnvironment.getApplication()).getApiToken();
        // The order is invalidated on the server directly, so the app can learn of it only by
        // reloading when it comes back.
        RetrofitClient.getApiService().invalidateMealOrder(token, gone).execute();
        boolean[] told = {false};
        // onChanged fires only for a full data-set change, not for item-range notifications. The
        // test therefore requires the adapter to be refreshed wholesale.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { told[0] = true; }
        });
        // This takes the same activity instance to the background and back, keeping its views.
        controller.pause().stop().restart().resume();
        AppHost.settle();
        assertTrue(told[0]);
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tasks_empty).getVisibility());

        TasksFragment tasks = (TasksFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_dashboard_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // After the restart, the channel must be subscribed again before a new order can arrive
        // live.
        idleUntil(() -> tasks.getOrdersViewModel().repository.getRealtimeClient().storeChannel.isSubscribed());
        int arrived = standIns.api.placeOrder(20);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The pause lets a second delivery of the same order arrive, for example from both a
        // reload and a push, so the count of one proves it was added once.
        Thread.sleep(300);
        AppHost.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        RetrofitClient.getApiService().invalidateMealOrder(token, arrived).execute();
    }

    @Test
    public void tappingAnOrderTakesItOnAndOpensTheOrderScreen() throws Exception {
        MainActivity main = dashboard("0550000001", "secret1");
        RecyclerView list = main.findViewById(R.id.tasks_list);
        // Without layout, findViewHolderForAdapterPosition(0) returns null.
        AppHost.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> main.navController.getCurrentDestination().getId() == R.id.orderFragment);
        assertEquals(101, ((com.misavik.massrofistoreowners.models.order.Order) main.navController
                .getCurrentBackStackEntry().getArguments().getSerializable("order")).getId());
    }

    @Test
    public void deniedNotificationPermissionShowsTheToast() throws Exception {
        MainActivity main = dashboard("0550000002", "secret2");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = org.robolectric.Shadows.shadowOf(main).getLastRequestedPermission();
        // After this owner logs in, the last permission requested is POST_NOTIFICATIONS.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        idleUntil(() -> "لم يتم منح إذن الإشعارات".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordersScreenFromTheDrawerListsTheOrders() throws Exception {
        // The login run only saves the session. The checks use the relaunched activity.
        dashboard("0550000001", "secret1");
        MainActivity main = AppHost.relaunch();
        // The activity's navigation listener is called directly with the menu item.
        main.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.export_act));
        idleUntil(() -> main.findViewById(R.id.orders_list) != null && main.findViewById(R.id.orders_list).getVisibility() == View.VISIBLE);
        int shown = ((RecyclerView) main.findViewById(R.id.orders_list)).getAdapter().getItemCount();
        assertTrue(shown > 0);
        // The count label must equal the adapter's item count.
        assertEquals(String.valueOf(shown), ((TextView) main.findViewById(R.id.orders_count)).getText().toString());
        assertEquals(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.binding.root.getDrawerLockMode(android.view.Gravity.START));
    }

    @Test
    public void ownerWithoutOrdersSeesTheEmptyView() throws Exception {
        MainActivity main = dashboard("0550000002", "secret2");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tasks_empty).getVisibility());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.tasks_list)).getAdapter().getItemCount());
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheSession() throws Exception {
        MainActivity main = dashboard("0550000002", "secret2");
        main.findViewById(R.id.action_button).performClick();
        idleUntil(() -> main.navController.getCurrentDestination().getId() == R.id.loginFragment);
        // Logging out must clear the saved api token.
        assertNull(new StoreRepository(RuntimeEnvironment.getApplication()).getApiToken());
    }
}
