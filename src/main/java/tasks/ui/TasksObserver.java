/*
 * Applies LiveData emissions to the tasks fragment's views, with caseId fixing which value type is
 * expected: 0 a new order id, 1 the store owner, 2 an error code, 3 the order list, and any other
 * value a Boolean logout result. Each case casts the value, so an observer registered on the wrong
 * kind of data fails with ClassCastException. Cases 0 and 3 both write the adapter's orders list,
 * so a later list emission replaces orders added one by one. Case 1 installs the kind 1
 * TasksCheckedListener that drives store status updates.
 */
package tasks.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwner;
import com.misavik.massrofistoreowners.ui.fragments.tasks.TasksFragment;

import java.util.ArrayList;
import java.util.List;

import app.driver.PlayerReleaser;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;

public final class TasksObserver implements Observer {
    public final int caseId;
    public final TasksFragment fragment;

    public TasksObserver(TasksFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch(caseId) {
            case 0:
                // الملاحظة للطلب الجديد
                Integer orderId = (Integer) value;
                // A sound plays for each new order, and a PlayerReleaser is registered as the
                // completion listener once playback has started.
                MediaPlayer mediaPlayer = MediaPlayer.create(this.fragment.getContext(), 2131886080);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new PlayerReleaser());
                this.fragment.binding.emptyView.setVisibility(View.GONE);
                // Only the id is known here, so the appended Order is built from it alone. The
                // empty view is hidden because the list now holds at least one entry.
                this.fragment.itemAdapter.orders.add(new Order(orderId));
                this.fragment.itemAdapter.refresh();
                Log.d("TasksFragment", "New Order Received: " + orderId);
                break;

            case 1:
                // ملاحظة بيانات مالك المتجر
                StoreOwner storeOwner = (StoreOwner) value;
                TasksFragment tasksFragment1 = this.fragment;
                if (storeOwner != null && storeOwner.getStore() != null) {
                    boolean isOpen = storeOwner.getStore().isOpen();
                    // The listener is removed before setChecked and restored afterwards, so
                    // mirroring the server's state does not fire TasksCheckedListener and send
                    // that state back as an update.
                    Log.i("TasksFragment", "onViewCreated: isOpen : " + isOpen);
                    ((SwitchCompat) tasksFragment1.binding.storeSwitch).setOnCheckedChangeListener(null);
                    ((SwitchCompat) tasksFragment1.binding.storeSwitch).setChecked(isOpen);
                    ((SwitchCompat) tasksFragment1.binding.storeSwitch).setText(isOpen ? "المطعم مفتوح" : "المطعم مغلق");
                    ((SwitchCompat) tasksFragment1.binding.storeSwitch).setTextColor(ContextCompat.getColor(
                            tasksFragment1.requireContext(),
                            isOpen ? android.R.color.holo_green_dark : android.R.color.holo_red_dark
                    ));
                    ((SwitchCompat) tasksFragment1.binding.storeSwitch).setOnCheckedChangeListener(
                            new TasksCheckedListener(tasksFragment1, 1)
                    );
                } else {
                    Log.w("TasksFragment", "storeOwner or store is null");
                }
                break;

            case 2:
                Integer error = (Integer) value;
                TasksFragment tasksFragment2 = this.fragment;
                // Any non-null error code ends loading; the code itself is not shown to the user.
                if (error != null) {
                    tasksFragment2.binding.progressBar.setVisibility(View.GONE);
                }
                break;

            case 3:
                // الملاحظة للقائمة
                List list = (List) value;
                TasksFragment tasksFragment3 = this.fragment;
                tasksFragment3.binding.progressBar.setVisibility(View.GONE);
                tasksFragment3.binding.recyclerView.setVisibility(View.VISIBLE);

                // Null and empty lists are handled alike: the empty view is shown and the adapter
                // list is reset and shown anew.
                if (list != null && !list.isEmpty()) {
                    // The adapter gets its own copy, so orders that case 0 adds later do not alter
                    // the emitted list.
                    tasksFragment3.itemAdapter.orders = new ArrayList(list);
                    tasksFragment3.itemAdapter.refresh();
                    tasksFragment3.binding.emptyView.setVisibility(View.GONE);
                } else {
                    tasksFragment3.binding.emptyView.setVisibility(View.VISIBLE);
                    tasksFragment3.itemAdapter.orders = new ArrayList();
                    tasksFragment3.itemAdapter.refresh();
                }
                break;

            default:
                // ملاحظة نتيجة Boolean
                Boolean loggedOut = (Boolean) value;
                TasksFragment tasksFragment = this.fragment;
                tasksFragment.binding.progressBar.setVisibility(View.GONE);
                tasksFragment.binding.actionButton.setVisibility(View.VISIBLE);
                // True navigates by the fixed action id, then swaps in a freshly inflated graph
                // with a changed start destination. False only reports a generic error.
                if (loggedOut) {
                    NavController navController = tasksFragment.navController;
                    Bundle args = new Bundle();
                    navController.navigate(2131296335, args, null);
                    NavInflater inflater = tasksFragment.navController.getNavInflater();
                    NavGraph graph = inflater.inflate(2131755008);
                    // The start destination is set before setGraph, because setGraph uses the
                    // graph's start destination when it installs the graph.
                    graph.setStartDestination(2131296606);
                    tasksFragment.navController.setGraph(graph, null);
                } else {
                    Toast.makeText(tasksFragment.getContext(), "حدث خطأ ما ...", 0).show();
                }
                break;
        }
    }
}
