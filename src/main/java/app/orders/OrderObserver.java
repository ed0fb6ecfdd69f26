/*
 * Observer whose mode selects how an OrderFragment reacts to a LiveData value. Mode 0 takes the
 * order's meal list: a non-empty list fills the adapter and total, an empty one starts
 * invalidation observed in mode 1, and null is ignored. The other modes take the invalidation
 * result and, on TRUE, pop the back stack and show a short toast. The default branch, unlike mode
 * 1, clears loading first, whatever the value.
 */
package app.orders;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.misavik.massrofistoreowners.ui.fragments.order.OrderFragment;

import java.util.List;

public final class OrderObserver implements Observer {
    public final int mode;
    public final OrderFragment fragment;

    public OrderObserver(OrderFragment orderFragment, int mode) {
        this.mode = mode;
        this.fragment = orderFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                List list = (List) value;
                OrderFragment orderFragment = this.fragment;
                if (list != null) {
                    if (list.isEmpty()) {
                        OrderFragment orderFragment2 = orderFragment;
                        // Loading is left on in this branch, and mode 1 never turns it off.
                        orderFragment2.viewModel.invalidateOrder(orderFragment2.order).observe(orderFragment2.getViewLifecycleOwner(),
                                new OrderObserver(orderFragment2, 1));
                    } else {
                        orderFragment.setLoading(false);
                        orderFragment.meals.addAll(list);
                        // meals.size() is read after addAll, so the notified range runs from row 0
                        // over all meals; it matches the inserted rows only when meals started
                        // empty.
                        orderFragment.adapter.notifyItemRangeInserted(0, orderFragment.meals.size());
                        orderFragment.updateTotal();
                    }
                }
                break;
            case 1:
                Boolean bool = (Boolean) value;
                OrderFragment orderFragment3 = this.fragment;
                if (bool != null && bool) {
                    orderFragment3.navController.popBackStack();
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(orderFragment3.getContext(),
                            "لايوجد منتجات متاحة في الطلب", 0).show();
                }
                break;
            default:
                Boolean bool2 = (Boolean) value;
                OrderFragment orderFragment4 = this.fragment;
                orderFragment4.setLoading(false);
                if (bool2 != null && bool2) {
                    orderFragment4.navController.popBackStack();
                    Toast.makeText(orderFragment4.getContext(),
                            "لايوجد منتجات متاحة في الطلب", 0).show();
                }
                break;
        }
    }
}
