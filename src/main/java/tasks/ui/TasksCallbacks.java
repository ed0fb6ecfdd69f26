/*
 * Receives two events for the tasks fragment: the outcome of a notification permission request,
 * and a tap on an order in the list.
 */
package tasks.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.ui.fragments.tasks.TasksFragment;

import listener.OrderActionListener;
import orders.OrderDetailObserver;

public final class TasksCallbacks implements ActivityResultCallback<Boolean>, OrderActionListener {
    public final TasksFragment fragment;

    public TasksCallbacks(TasksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderClicked(Order order, int position) {
        TasksFragment tasksFragment = this.fragment;
        // The row at the tapped position is highlighted before the order update is requested. An
        // OrderDetailObserver bound to that row, the order and kind 1 then receives the result
        // while the view lifecycle lasts.
        View view = tasksFragment.columnLayoutManager.findViewByPosition(position);
        tasksFragment.itemAdapter.setHighlighted(view, true);
        tasksFragment.ordersViewModel.updateOrder(order).observe(
                tasksFragment.getViewLifecycleOwner(),
                new OrderDetailObserver(tasksFragment, view, order, 1)
        );
    }

    @Override
    public void onActivityResult(Boolean result) {
        Boolean isGranted = (Boolean) result;
        TasksFragment tasksFragment = this.fragment;
        // A denial only shows a toast; nothing here asks for the permission again.
        if (isGranted) {
            Log.d("TasksFragment", "Notification permission granted ✅");
        } else {
            Toast.makeText(tasksFragment.getContext(), "لم يتم منح إذن الإشعارات", 0).show();
        }
    }
}
