/*
 * Navigation directions for a fixed action id that carry an Order under the key "mealOrder". The
 * constructor rejects null. getArguments packs the order into a Bundle as Parcelable when Order
 * implements Parcelable, and as Serializable otherwise. Equality and hashing combine the stored
 * order with the fixed action id.
 */
package app.orders;

import android.os.Bundle;
import android.os.Parcelable;

import com.misavik.massrofistoreowners.models.order.Order;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OrderToDriverAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OrderToDriverAction(Order order) {
        if (order == null) {
            throw new IllegalArgumentException("Argument \"mealOrder\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mealOrder", order);
    }

    @Override
    public final int getActionId() {
        // The same constant appears in hashCode and toString, so all three must change together.
        return 2131296329;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mealOrder")) {
            Order order = (Order) this.arguments.get("mealOrder");
            // Parcelable is checked first, so an Order class implementing both interfaces is
            // stored through putParcelable.
            if (Parcelable.class.isAssignableFrom(Order.class) || order == null) {
                bundle.putParcelable("mealOrder", (Parcelable) Parcelable.class.cast(order));
            } else {
                // Reached only when Order is not Parcelable; if it is not Serializable either,
                // building the arguments throws instead of returning a Bundle.
                if (!Serializable.class.isAssignableFrom(Order.class)) {
                    throw new UnsupportedOperationException(Order.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("mealOrder", (Serializable) Serializable.class.cast(order));
            }
        }
        return bundle;
    }

    public final Order getMealOrder() {
        return (Order) this.arguments.get("mealOrder");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OrderToDriverAction.class != obj.getClass()) {
            return false;
        }
        OrderToDriverAction orderToDriverAction = (OrderToDriverAction) obj;
        if (this.arguments.containsKey("mealOrder") != orderToDriverAction.arguments.containsKey("mealOrder")) {
            return false;
        }
        return getMealOrder() == null ? orderToDriverAction.getMealOrder() == null : getMealOrder().equals(orderToDriverAction.getMealOrder());
    }

    @Override
    public final int hashCode() {
        // For example, an order whose hash is 0 gives (0 + 31) * 31 + 2131296329 = 2131297290;
        // large order hashes wrap around in int arithmetic.
        return ((getMealOrder() != null ? getMealOrder().hashCode() : 0) + 31) * 31 + 2131296329;
    }

    @Override
    public final String toString() {
        return "ActionOrderFragmentToDriverFragment(actionId=2131296329){mealOrder=" + getMealOrder() + "}";
    }
}
