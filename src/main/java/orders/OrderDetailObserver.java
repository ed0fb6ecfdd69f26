/*
 * Observer for the answer to a tapped order. fragment is typed Object and cast by kind: kind 0
 * needs an OrdersFragment, and any other kind a TasksFragment, or the cast throws
 * ClassCastException.
 */
package orders;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.misavik.massrofistoreowners.R;
import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.ui.fragments.orders.OrdersFragment;
import com.misavik.massrofistoreowners.ui.fragments.tasks.TasksFragment;

import tasks.ui.ToOrderFragmentAction;

/**
 * The answer to a tapped order: the highlight goes, and an accepted order opens on the order
 * screen (kind 0 from the orders screen, kind 1 from the dashboard).
 */
public final class OrderDetailObserver implements Observer<Object> {
    public final Object fragment;
    public final View view;
    public final Order order;
    public final int kind;

    public OrderDetailObserver(Object fragment, View view, Order order, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only Boolean.TRUE counts as accepted; null or any other value counts as refused.
        boolean accepted = Boolean.TRUE.equals(value);
        if (kind == 0) {
            OrdersFragment ordersFragment = (OrdersFragment) fragment;
            // The row's highlight is cleared first, whatever the answer.
            ordersFragment.itemAdapter.setHighlighted(view, false);
            if (accepted) {
                Bundle arguments = new Bundle();
                // From the orders screen the order goes in a plain Bundle under "order"; from the
                // dashboard it goes in a typed action.
                arguments.putSerializable("order", order);
                ordersFragment.navController.navigate(R.id.action_ordersFragment_to_orderFragment, arguments);
                // Returning here skips the error toast.
                return;
            }
            Toast.makeText(ordersFragment.getContext(), "حدث خطأ ما ...", Toast.LENGTH_SHORT).show();
        } else {
            TasksFragment tasksFragment = (TasksFragment) fragment;
            tasksFragment.itemAdapter.setHighlighted(view, false);
            if (accepted) {
                tasksFragment.navController.navigate(new ToOrderFragmentAction(order));
                return;
            }
            // A refusal shows a fixed short message instead of navigating.
            Toast.makeText(tasksFragment.getContext(), "حدث خطأ ما ...", Toast.LENGTH_SHORT).show();
        }
    }
}
