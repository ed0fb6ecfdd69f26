/*
 * Sends observed updates to one of several screens, choosing the handler by the kind fixed at
 * construction. It casts both the target and the emitted value to the types that kind expects.
 * Kinds 0 through 7 handle splash navigation, bills, history orders, order details, the login
 * result, meal and order lists, and the store owner's drawer header. Any other kind reverts the
 * store switch after a failed update. Each kind must be paired with the matching target and value
 * types, or the first update fails with a ClassCastException.
 */
package app.ui.observers;

import app.common.FragmentHost;

import app.meal.list.MealListFragment;
import app.meal.list.PagingState;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.navigation.NavigationView;
import com.misavik.massrofistoreowners.R;
import com.misavik.massrofistoreowners.models.bill.Bill;
import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwner;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;
import com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity;
import com.misavik.massrofistoreowners.ui.fragments.bills.BillsFragment;
import com.misavik.massrofistoreowners.ui.fragments.history_order.HistoryOrderFragment;
import com.misavik.massrofistoreowners.ui.fragments.history_orders.HistoryOrdersFragment;
import com.misavik.massrofistoreowners.ui.fragments.login.LoginFragment;
import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.List;

import androidx.navigation.NavGraph;

import orders.OrdersFragment;

import storeowner.main.StoreSwitchListener;

public final class UiUpdateObserver implements Observer {
    /**
     * kind selects the branch in onChanged, and target is the screen or listener that branch casts
     * and updates.
     */
    public final int kind;
    public final Object target;

    public UiUpdateObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on every emission and keeps no state of its own; all effects land on the target's views
     * and lists.
     */
    @Override
    public final void onChanged(final Object value) {
        switch (this.kind) {
            // Reached for any kind outside 0 to 7; the value is the Boolean result of a store
            // switch update, and the target is the StoreSwitchListener that sent it.
            default: {
                // A failed update reverts the switch to its previous state
                final Boolean updated = (Boolean) value;
                if (!updated) {
                    // The listener is detached while reverting, so the revert sends no request.
                    final StoreSwitchListener listener = (StoreSwitchListener) this.target;
                    final SwitchCompat switchCompat = listener.switchView;
                    switchCompat.setOnCheckedChangeListener(null);
                    switchCompat.setChecked(!switchCompat.isChecked());
                    switchCompat.setOnCheckedChangeListener(listener);
                }
                break;
            }
            case 7: {
                final StoreOwner storeOwner = (StoreOwner) value;
                final MainActivity mainActivity = (MainActivity) this.target;
                // A null owner leaves the drawer header and menu untouched.
                if (storeOwner != null) {
                    // Each image shows its placeholder drawable until Picasso finishes loading
                    // into the header view.
                    Picasso.get().load(storeOwner.getStore().getImage())
                            .placeholder(R.drawable.default_store_image).into((ImageView) mainActivity.headerBinding.storeImage);
                    // Next, the owner's full name, phone number and unpaid debt fill drawer menu
                    // titles. The debt is formatted with two decimals in the default locale, so
                    // 1234.5 shows as 1234.50 followed by a fixed suffix.
                    Picasso.get().load(storeOwner.getImage())
                            .placeholder(R.drawable.default_profile_image).into((ImageView) mainActivity.headerBinding.ownerImage);
                    ((ImageView) mainActivity.headerBinding.ownerImage).setClipToOutline(true);
                    ((TextView) mainActivity.headerBinding.storeName).setText(storeOwner.getStore().getName());
                    ((NavigationView) mainActivity.binding.navigationView).getMenu().findItem(R.id.give_user)
                            .setTitle(storeOwner.getName() + " " + storeOwner.getSurname());
                    ((NavigationView) mainActivity.binding.navigationView).getMenu().findItem(R.id.phone_number)
                            .setTitle(storeOwner.getPhoneNumber());
                    ((NavigationView) mainActivity.binding.navigationView).getMenu().findItem(R.id.debt_money)
                            .setTitle(String.format("%.2f", storeOwner.getStore().getCurrentUnpaidDebts()) + " د.ج");
                    ((NavigationView) mainActivity.binding.navigationView).setNavigationItemSelectedListener(mainActivity);
                    // The switch is the action view of a drawer menu item, so it is fetched from
                    // the menu rather than from the binding.
                    final SwitchCompat switchCompat = (SwitchCompat) ((NavigationView) mainActivity.binding.navigationView).getMenu().findItem(R.id.menu_switch).getActionView();
                    // The saved state is set before the listener is attached, so loading it fires
                    // no change and sends no update request.
                    switchCompat.setChecked(storeOwner.isLockedNotifications());
                    switchCompat.setOnCheckedChangeListener(
                            new StoreSwitchListener(mainActivity, switchCompat));
                    break;
                }
                break;
            }
            case 6: {
                final List list = (List) value;
                final FragmentHost fragmentHost = (FragmentHost) this.target;
                // A null list leaves the fragment as it was, with its progress indicator still
                // showing.
                if (list != null) {
                    final OrdersFragment ordersFragment = (OrdersFragment) fragmentHost.fragment;
                    // Clearing and refilling the host's list in place keeps the same list object,
                    // and then the adapter is refreshed.
                    ordersFragment.host.getOrders().clear();
                    ordersFragment.host.getOrders().addAll(list);
                    ordersFragment.adapter.refresh();
                    // Reset paging after the list has been replaced
                    final PagingState scrollListener = ordersFragment.scrollListener;
                    scrollListener.page = 2;
                    scrollListener.previousTotal = 0;
                    scrollListener.loading = true;
                    ordersFragment.showProgress(false);
                    break;
                }
                break;
            }
            // Same flow as the orders case, applied to the meal list held by a MealListFragment's
            // host.
            case 5: {
                final List meals = (List) value;
                final FragmentHost fragmentHost = (FragmentHost) this.target;
                if (meals != null) {
                    final MealListFragment mealListFragment = (MealListFragment) fragmentHost.fragment;
                    mealListFragment.host.getMeals().clear();
                    mealListFragment.host.getMeals().addAll(meals);
                    mealListFragment.adapter.refresh();
                    // Reset paging after the list has been replaced
                    final PagingState scrollListener = mealListFragment.scrollListener;
                    scrollListener.page = 2;
                    scrollListener.previousTotal = 0;
                    scrollListener.loading = true;
                    mealListFragment.showProgress(false);
                    break;
                }
                break;
            }
            case 4: {
                final Boolean loggedIn = (Boolean) value;
                final LoginFragment loginFragment = (LoginFragment) this.target;
                // Loading is hidden first, whatever the result.
                loginFragment.showLoading(false);
                // On success it navigates to the home screen, then sets the home graph with
                // new_homeFragment as its start destination, which resets the back stack so the
                // login screen is no longer under it.
                if (loggedIn) {
                    loginFragment.navController.navigate(R.id.action_loginFragment_to_newHomeFragment, new Bundle(), null);
                    final NavGraph graph = loginFragment.navController.getNavInflater().inflate(R.navigation.nav_graph_home);
                    graph.setStartDestination(R.id.new_homeFragment);
                    loginFragment.navController.setGraph(graph, null);
                    break;
                }
                // A false result keeps the user on the login screen and shows a short fixed
                // message.
                Toast.makeText(loginFragment.getContext(), "معلومات تسجيل الدخول غير صحيحة", Toast.LENGTH_SHORT).show();
                break;
            }
            // The list progress gives way to the list; new orders are appended, and a null or
            // empty value shows the empty view instead.
            case 3: {
                final List orders = (List) value;
                final HistoryOrdersFragment historyOrdersFragment = (HistoryOrdersFragment) this.target;
                historyOrdersFragment.binding.listProgress.setVisibility(View.GONE);
                historyOrdersFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                if (orders != null && !orders.isEmpty()) {
                    historyOrdersFragment.orders.addAll(orders);
                    // The inserted range starts at 0 and spans the whole list as it stands after
                    // appending.
                    historyOrdersFragment.adapter.notifyItemRangeInserted(0, historyOrdersFragment.orders.size());
                } else {
                    historyOrdersFragment.binding.emptyView.setVisibility(View.VISIBLE);
                }
                // The total sums getTotal over every order held, not just the new ones, so orders
                // of 120.5 and 80 give 200.50 plus the suffix.
                double total = 0.0;
                final Iterator<Order> iterator = historyOrdersFragment.orders.iterator();
                while (iterator.hasNext()) {
                    total += iterator.next().getTotal();
                }
                historyOrdersFragment.binding.totalText.setText(String.format("%.2f", total) + " د.ج");
                historyOrdersFragment.binding.totalProgress.setVisibility(View.GONE);
                historyOrdersFragment.binding.totalText.setVisibility(View.VISIBLE);
                // The count shows the number of orders held.
                historyOrdersFragment.binding.countText.setText(String.valueOf(historyOrdersFragment.orders.size()));
                historyOrdersFragment.binding.countProgress.setVisibility(View.GONE);
                historyOrdersFragment.binding.countText.setVisibility(View.VISIBLE);
                break;
            }
            // Unlike bills and history orders, a null or empty value shows no empty view here; the
            // count shows the current size, 0 when nothing was loaded.
            case 2: {
                final List items = (List) value;
                final HistoryOrderFragment historyOrderFragment = (HistoryOrderFragment) this.target;
                historyOrderFragment.binding.listProgress.setVisibility(View.GONE);
                historyOrderFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                if (items != null) {
                    historyOrderFragment.items.addAll(items);
                    historyOrderFragment.adapter.notifyItemRangeInserted(0, historyOrderFragment.items.size());
                }
                ((TextView) historyOrderFragment.binding.countText).setText(String.valueOf(historyOrderFragment.items.size()));
                historyOrderFragment.binding.countProgress.setVisibility(View.GONE);
                historyOrderFragment.binding.countText.setVisibility(View.VISIBLE);
                break;
            }
            // Same flow as history orders, but it sums getAmount over every bill held; bills of 50
            // and 25.5 give 75.50 plus the suffix.
            case 1: {
                final List bills = (List) value;
                final BillsFragment billsFragment = (BillsFragment) this.target;
                billsFragment.binding.listProgress.setVisibility(View.GONE);
                billsFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                if (bills != null && !bills.isEmpty()) {
                    billsFragment.bills.addAll(bills);
                    billsFragment.adapter.notifyItemRangeInserted(0, billsFragment.bills.size());
                } else {
                    billsFragment.binding.emptyView.setVisibility(View.VISIBLE);
                }
                double total = 0.0;
                final Iterator<Bill> iterator = billsFragment.bills.iterator();
                while (iterator.hasNext()) {
                    total += iterator.next().getAmount();
                }
                billsFragment.binding.totalText.setText(String.format("%.2f", total) + " د.ج");
                billsFragment.binding.totalProgress.setVisibility(View.GONE);
                billsFragment.binding.totalText.setVisibility(View.VISIBLE);
                billsFragment.binding.countText.setText(String.valueOf(billsFragment.bills.size()));
                billsFragment.binding.countProgress.setVisibility(View.GONE);
                billsFragment.binding.countText.setVisibility(View.VISIBLE);
                break;
            }
            // The Boolean is passed to MainActivity under the extra key has-token. Finishing the
            // splash afterwards removes it from the back stack, so Back does not return to it.
            case 0: {
                final Boolean hasToken = (Boolean) value;
                final SplashActivity splashActivity = (SplashActivity) this.target;
                final Intent intent = new Intent(splashActivity, MainActivity.class);
                intent.putExtra("has-token", hasToken);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                break;
            }
        }
    }
}
