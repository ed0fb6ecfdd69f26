package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.dashboard;
import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.data2.ApiService;
import app.data2.RetrofitClient;
import app.data2.StoreRepository;

import com.google.android.material.navigation.NavigationView;
import com.misavik.massrofistoreowners.models.bill.Bill;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwner;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private static String token() {
        // Returns null until a login has saved a session.
        return new StoreRepository(RuntimeEnvironment.getApplication()).getApiToken();
    }

    private static StoreOwner profile() throws Exception {
        return RetrofitClient.getApiService().getProfile(token()).execute().body().getStoreOwner();
    }

    private static Menu menu(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void headerAndMenuShowTheOwner() throws Exception {
        MainActivity main = dashboard("0550000001", "secret1");
        TextView storeName = main.headerBinding.storeName;
        // The header is filled only after the profile loads, so the test waits for a store name.
        idleUntil(() -> storeName.getText().length() > 0);
        StoreOwner owner = profile();
        assertEquals(owner.getStore().getName(), storeName.getText().toString());
        // The menu title is the name and surname joined by one space.
        assertEquals(owner.getName() + " " + owner.getSurname(), menu(main).findItem(R.id.give_user).getTitle().toString());
        assertEquals(owner.getPhoneNumber(), menu(main).findItem(R.id.phone_number).getTitle().toString());
        // Debts are shown with two decimals, then a space and the currency suffix. For example,
        // 12.5 becomes "12.50" plus the suffix.
        assertEquals(String.format("%.2f", owner.getStore().getCurrentUnpaidDebts()) + " د.ج",
                menu(main).findItem(R.id.debt_money).getTitle().toString());
    }

    @Test
    public void lockSwitchChangesTheOwnerAndRevertsOnFailure() throws Exception {
        MainActivity main = dashboard("0550000001", "secret1");
        idleUntil(() -> main.headerBinding.storeName.getText().length() > 0);
        SwitchCompat lock = (SwitchCompat) menu(main).findItem(R.id.menu_switch).getActionView();
        // The starting value comes from the server, so the test works whichever way the lock
        // starts.
        boolean locked = profile().isLockedNotifications();
        assertEquals(locked, lock.isChecked());
        lock.performClick();
        // Each poll makes a server call. Exceptions are rethrown as AssertionError because a
        // BooleanSupplier cannot throw checked ones.
        idleUntil(() -> {
            try {
                return profile().isLockedNotifications() != locked;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        StandIns standIns = AppHost.standIns();
        standIns.api.setFailing(true);
        try {
            lock.performClick();
            // The click flips the switch to locked at once, so the wait ends only when the failure
            // puts it back to !locked.
            idleUntil(() -> lock.isChecked() == !locked);
        } finally {
            standIns.api.setFailing(false);
        }
        // The failed call must leave the server value unchanged.
        assertEquals(!locked, profile().isLockedNotifications());
    }

    @Test
    public void billsFromTheDrawerLockItAndUpComesBack() throws Exception {
        MainActivity main = HistoryTest.open("0550000001", "secret1", R.id.payment_act);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.binding.root.getDrawerLockMode(Gravity.START));
        List<Bill> bills = RetrofitClient.getApiService().getBills(token()).execute().body().getList();
        double total = 0;
        // The expected total is the sum of the bill amounts the server returns. It is compared
        // below with two decimals and the currency suffix.
        for (Bill bill : bills) total += bill.getAmount();
        assertEquals(String.valueOf(bills.size()), HistoryTest.text(main, R.id.history_count));
        assertEquals(String.format("%.2f", total) + " د.ج", HistoryTest.text(main, R.id.history_total));

        androidx.appcompat.widget.Toolbar toolbar = main.binding.getToolbar();
        // The up button is found as the toolbar's ImageButton child. Every such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        idleUntil(() -> main.navController.getCurrentDestination().getId() == R.id.dashboard);
        // Returning to dashboard must also unlock the drawer, which may happen after the
        // navigation.
        idleUntil(() -> main.binding.root.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Test
    public void afterLoginEachDrawerItemOpensItsScreenLockedAndBackComesHome() throws Exception {
        MainActivity main = dashboard("0550000001", "secret1");
        idleUntil(() -> main.headerBinding.storeName.getText().length() > 0);
        // The wait below compares each destination id with the item id, so each item must navigate
        // to a destination with the same id.
        int[] items = {R.id.export_act, R.id.exporter_act, R.id.payment_act};
        for (int item : items) {
            menu(main).performIdentifierAction(item, 0);
            idleUntil(() -> main.navController.getCurrentDestination().getId() == item);
            assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.binding.root.getDrawerLockMode(Gravity.START));
            main.getOnBackPressedDispatcher().onBackPressed();
            // Both home and the unlocked drawer are awaited, so the next item starts from the home
            // screen.
            idleUntil(() -> main.navController.getCurrentDestination().getId() == R.id.new_homeFragment
                    && main.binding.root.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }
}
