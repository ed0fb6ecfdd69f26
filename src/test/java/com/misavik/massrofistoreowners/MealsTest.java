/*
 * Exercises the meals screen, which shows meals by status in a tabbed ViewPager2 of
 * MealListFragment pages. open logs in, opens the screen from the drawer and asserts that the
 * drawer is then locked closed. page selects a tab, forces a 1000 by 500 layout so the pager can
 * create that page, and waits for the page's first load. The tests compare the adapters' items
 * with lists fetched directly through getMealsByStatus. They also switch AppHost.standIns().api to
 * failing to show that a rejected status change leaves both the screen and the server list
 * unchanged.
 */
package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.dashboard;
import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.data2.RetrofitClient;
import app.data2.StoreRepository;
import app.meal.list.MealListFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.misavik.massrofistoreowners.models.meal.Meal;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;
import com.misavik.massrofistoreowners.ui.fragments.meals.MealsFragment;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MealsTest {
    /** Logs in and opens the meals screen from the drawer, which locks it. */
    static MainActivity open(String phone, String password) throws Exception {
        MainActivity main = dashboard(phone, password);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.meals_act, 0);
        // performIdentifierAction only triggers navigation, so the test polls until the
        // destination id changes.
        idleUntil(() -> main.navController.getCurrentDestination().getId() == R.id.meals_act);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.binding.root.getDrawerLockMode(Gravity.START));
        return main;
    }

    /** Selects a tab on a small screen and waits for its page's first load. */
    static MealListFragment page(MainActivity main, int tab) {
        // MealsFragment is found as the primary navigation fragment inside
        // nav_dashboard_container, and its pages are taken from its fragments list by tab index.
        MealsFragment meals = (MealsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_dashboard_container).getChildFragmentManager().getPrimaryNavigationFragment();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(tab));
        View screen = main.getWindow().getDecorView();
        // The window is given an explicit size and layout so that ViewPager2, which is a
        // RecyclerView underneath, lays out and creates the selected page. The 500-pixel height
        // keeps the visible list short.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1000, 500);
        MealListFragment page = (MealListFragment) meals.fragments.get(tab);
        // The wait needs all three conditions: the pager on this tab, the page's view created, and
        // its first-load progress hidden.
        idleUntil(() -> ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem() == tab
                && page.getView() != null && page.getBinding().firstProgress.getVisibility() != View.VISIBLE);
        AppHost.settle();
        return page;
    }

    /** The stand-in's meals of a status (all on its first page for the unavailable ones). */
    private static List<Meal> atStandIn(int status) throws Exception {
        String token = new StoreRepository(RuntimeEnvironment.getApplication()).getApiToken();
        // Sends an empty search string and page 1, so only the first result page comes back. The
        // tests pass status 0, whose meals are the ones the second tab is expected to show.
        return RetrofitClient.getApiService().getMealsByStatus(token, status, "", 1).execute().body().getList();
    }

    @Test
    public void eachTabListsItsStatusAndScrollingLoadsTheNextPageOnce() throws Exception {
        MainActivity main = open("0550000001", "secret1");
        MealListFragment available = page(main, 0);
        // The first load is expected to fill one page of 10 rows.
        assertEquals(10, available.adapter.getItemCount());
        // The test scrolls to the last loaded row, then lays out and settles twice. Ending with 11
        // items that are all distinct shows that exactly one more page was appended, with no
        // repeated request or duplicate rows.
        available.getBinding().resultList.scrollToPosition(9);
        AppHost.layout(available.getBinding().resultList);
        AppHost.settle();
        AppHost.layout(available.getBinding().resultList);
        AppHost.settle();
        List<Meal> shown = available.adapter.getItems();
        assertEquals(11, shown.size());
        assertEquals(11, new HashSet<>(shown).size());
        // No meal of status 0 may appear in the first tab.
        for (Meal meal : atStandIn(0)) assertFalse(shown.contains(meal));

        MealListFragment unavailable = page(main, 1);
        // The second tab must match the status-0 list item for item and in order.
        assertEquals(atStandIn(0), unavailable.adapter.getItems());
    }

    @Test
    public void searchWaitsForTypingToPauseThenListsMatches() throws Exception {
        MealListFragment page = page(open("0550000001", "secret1"), 0);
        int before = page.adapter.getItemCount();
        page.getBinding().searchInput.setText("pizza");
        // After 900 ms of main-looper time the count is unchanged; 100 ms more starts the search.
        // The pause before searching therefore falls between 900 and 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(before, page.adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.settle();
        assertEquals(3, page.adapter.getItemCount());
        // The expected names start with "Pizza" while the query is "pizza", so the match must
        // ignore case.
        for (Meal meal : page.adapter.getItems()) assertTrue(meal.getName().startsWith("Pizza"));
    }

    @Test
    public void tappingAMealChangesItsStatusAndAFailureKeepsIt() throws Exception {
        MainActivity main = open("0550000002", "secret2");
        MealListFragment available = page(main, 0);
        AppHost.layout(available.getBinding().resultList);
        // This owner's first tab is expected to hold only this meal. After the tap the tab is
        // empty, and the same meal is found among the status-0 meals, so the tap moved it to the
        // other status.
        Meal croissant = available.adapter.getItems().get(0);
        available.getBinding().resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle();
        assertEquals(0, available.adapter.getItemCount());
        assertEquals(View.VISIBLE, available.getBinding().emptyText.getVisibility());
        assertTrue(atStandIn(0).contains(croissant));

        MealListFragment unavailable = page(main, 1);
        AppHost.layout(unavailable.getBinding().resultList);
        int before = unavailable.adapter.getItemCount();
        // Failing is switched back off in finally so that an exception here cannot leave the api
        // failing for the atStandIn call below.
        AppHost.standIns().api.setFailing(true);
        try {
            unavailable.getBinding().resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
            AppHost.settle();
        } finally {
            AppHost.standIns().api.setFailing(false);
        }
        assertEquals("حدث خطأ ما ...", ShadowToast.getTextOfLatestToast());
        // The adapter and the server list both keep their size, so a failed change neither drops
        // the row locally nor is applied on the server.
        assertEquals(before, unavailable.adapter.getItemCount());
        assertEquals(before, atStandIn(0).size());
    }
}
