/*
 * Navigation directions from the tasks screen to an order screen, carrying a required Order
 * argument. The constructor stores the order in a map, and getArguments turns it into a Bundle
 * entry. Equality and hashing depend on the order and the fixed action id.
 */
package tasks.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.misavik.massrofistoreowners.models.order.Order;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToOrderFragmentAction implements NavDirections {
    /**
     * Raw map keyed by argument name; "order" is the only key set here.
     */
    public final HashMap arguments = new HashMap();

    public ToOrderFragmentAction(Order order) {
        // A null order is refused here, so getOrder returns non-null unless the public map is
        // changed afterwards.
        if (order == null) {
            throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("order", order);
        }
    }

    @Override
    public int getActionId() {
        return 2131296337;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("order")) {
            Order order = (Order)this.arguments.get("order");
            // Parcelable is preferred: when Order is Parcelable or the value is null, it goes in
            // through putParcelable. Otherwise Serializable is tried, and any other type throws.
            if (!Parcelable.class.isAssignableFrom(Order.class) && order != null) {
                if (Serializable.class.isAssignableFrom(Order.class)) {
                    bundle.putSerializable("order", (Serializable)Serializable.class.cast(order));
                } else {
                    throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("order", (Parcelable)Parcelable.class.cast(order));
            }
        }

        return bundle;
    }

    public Order getOrder() {
        return (Order)this.arguments.get("order");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ToOrderFragmentAction action = (ToOrderFragmentAction)other;
            // An action lacking the key is never equal to one holding it, even if both orders read
            // as null.
            if (this.arguments.containsKey("order") != action.arguments.containsKey("order")) {
                return false;
            } else {
                // Equality depends on the order alone, since the action id from getActionId() is fixed.
                return this.getOrder() != null ? this.getOrder().equals(action.getOrder()) : action.getOrder() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null order: 31*(31*1+0) + getActionId() = 961 + getActionId().
        result = 31 * result + (this.getOrder() != null ? this.getOrder().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The text names the action ActionTasksFragmentToOrderFragment, not this class.
        return "ActionTasksFragmentToOrderFragment(actionId=" + this.getActionId() + "){order=" + this.getOrder() + "}";
    }
}
