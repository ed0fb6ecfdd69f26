/*
 * Handles the result of removing one meal from an OrderFragment's order. The progress bar is
 * hidden for any value. Only TRUE removes the meal, notifies the adapter at the stored position
 * and recomputes the total, and removing the last meal asks the view model to invalidate the
 * order.
 */
package app.orders;

import android.view.View;

import androidx.lifecycle.Observer;

import com.misavik.massrofistoreowners.models.meal.Meal;
import com.misavik.massrofistoreowners.ui.fragments.order.OrderFragment;

public final class MealRemoveObserver implements Observer {
    public final OrderFragment fragment;
    public final Meal meal;
    public final int position;

    public MealRemoveObserver(OrderFragment orderFragment, Meal meal, int position) {
        this.fragment = orderFragment;
        this.meal = meal;
        this.position = position;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean removed = (Boolean) value;
        OrderFragment orderFragment = this.fragment;
        orderFragment.binding.firstProgress.setVisibility(View.GONE);
        if (removed != null && removed) {
            orderFragment.meals.remove(this.meal);
            orderFragment.adapter.notifyItemRemoved(this.position);
            orderFragment.updateTotal();
            if (orderFragment.meals.isEmpty()) {
                orderFragment.setLoading(true);
                // OrderObserver mode 2 clears loading again and leaves the screen when
                // invalidation reports TRUE.
                orderFragment.viewModel.invalidateOrder(orderFragment.order).observe(orderFragment.getViewLifecycleOwner(),
                        new OrderObserver(orderFragment, 2));
            }
        }
    }
}
