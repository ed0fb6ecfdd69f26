/*
 * Drives the past-orders screen opened from the drawer. Each test logs in through AppHost,
 * relaunches MainActivity so it starts with the stored session, selects a drawer item and waits
 * for the history progress view to stop showing. The first test fetches the same order list
 * directly through RetrofitClient with the saved token. It checks that the on-screen count, the
 * summed total and the detail opened by tapping the first row all match that list. The second test
 * uses an owner whose list is expected to be empty.
 */
package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.dashboard;
import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data2.RetrofitClient;
import app.data2.StoreRepository;

import com.google.android.material.navigation.NavigationView;
import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /** Logs in, starts again with the session and opens the drawer item. */
    static MainActivity open(String phone, String password, int item) throws Exception {
        dashboard(phone, password);
        MainActivity main = AppHost.relaunch();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        // The null check comes first because the history layout may not be inflated when polling
        // starts. The wait ends only once the progress view exists and is no longer VISIBLE, which
        // is taken as loading having finished.
        idleUntil(() -> main.findViewById(R.id.history_list_progress) != null
                && main.findViewById(R.id.history_list_progress).getVisibility() != View.VISIBLE);
        return main;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void pastOrdersShowTheirCountAndTotalAndATapShowsTheOrder() throws Exception {
        MainActivity main = open("0550000001", "secret1", R.id.exporter_act);
        String token = new StoreRepository(RuntimeEnvironment.getApplication()).getApiToken();
        List<Order> past = RetrofitClient.getApiService().getStoreOwnerOrders(token).execute().body().getList();
        double total = 0;
        // The order totals are summed as doubles. String.format with %.2f then rounds to two
        // places in the default locale, so the screen must format the same way: totals of 100 and
        // 1200 would be expected as 1300.00 followed by the currency suffix.
        for (Order order : past) total += order.getTotal();
        assertEquals(String.valueOf(past.size()), text(main, R.id.history_count));
        assertEquals(String.format("%.2f", total) + " د.ج", text(main, R.id.history_total));

        RecyclerView list = main.findViewById(R.id.history_list);
        // Forcing layout makes the RecyclerView create view holders; without it
        // findViewHolderForAdapterPosition(0) returns null. The tap also needs at least one past
        // order.
        AppHost.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail counts as loaded once its order list exists and its count view has turned
        // VISIBLE.
        idleUntil(() -> main.findViewById(R.id.history_order_list) != null
                && main.findViewById(R.id.history_order_count).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(past.get(0).getId()), text(main, R.id.order_id));
        assertEquals(past.get(0).getDateTime(), text(main, R.id.history_order_date));
        assertTrue(Integer.parseInt(text(main, R.id.history_order_count)) > 0);
    }

    @Test
    public void ownerWithoutPastOrdersSeesTheEmptyView() throws Exception {
        MainActivity main = open("0550000002", "secret2", R.id.exporter_act);
        assertEquals(View.VISIBLE, main.findViewById(R.id.history_empty).getVisibility());
        // An empty history still shows the count as the text "0", not a blank.
        assertEquals("0", text(main, R.id.history_count));
    }
}
