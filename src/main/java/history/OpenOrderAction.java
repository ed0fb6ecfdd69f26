/*
 * NavDirections for the historyOrders to historyOrder action. Its bundle matches what
 * HistoryOrderFragmentArgs.fromBundle reads.
 */
package history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.misavik.massrofistoreowners.R;
import com.misavik.massrofistoreowners.models.order.Order;

/** From the past orders to one past order, carrying it as "mealOrder". */
public final class OpenOrderAction implements NavDirections {
    public final Order mealOrder;

    public OpenOrderAction(@NonNull Order mealOrder) {
        this.mealOrder = mealOrder;
    }

    @Override
    public int getActionId() {
        return R.id.action_historyOrders_to_historyOrder;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The order goes in as a Serializable under "mealOrder". A different key here than in
        // fromBundle makes fromBundle throw.
        bundle.putSerializable("mealOrder", mealOrder);
        return bundle;
    }
}
