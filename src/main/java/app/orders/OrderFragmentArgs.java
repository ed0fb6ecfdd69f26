/*
 * Navigation arguments for the order screen, read from a Bundle and held in a map under the key
 * "order". fromBundle is the only method here that fills the map. It rejects a missing key, a null
 * value, or an Order class that is neither Parcelable nor Serializable. Equality and hashing
 * follow the stored order.
 */
package app.orders;

import android.os.Bundle;
import android.os.Parcelable;

import com.misavik.massrofistoreowners.models.order.Order;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class OrderFragmentArgs implements NavArgs {
    public final HashMap arguments;

    /**
     * Leaves the map empty, so getOrder returns null until fromBundle fills it.
     */
    public OrderFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static OrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderFragmentArgs orderFragmentArgs = new OrderFragmentArgs();
        // The class loader is set before reading so the stored Order can be rebuilt from this
        // app's classes.
        bundle.setClassLoader(OrderFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("order")) {
            throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Order.class) && !Serializable.class.isAssignableFrom(Order.class)) {
            throw new UnsupportedOperationException(Order.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns whatever object is stored under the key, so a value of another type
        // throws ClassCastException at this cast.
        Order order = (Order) bundle.get("order");
        if (order == null) {
            throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
        }
        orderFragmentArgs.arguments.put("order", order);
        return orderFragmentArgs;
    }

    public final Order getOrder() {
        return (Order) this.arguments.get("order");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OrderFragmentArgs.class != obj.getClass()) {
            return false;
        }
        OrderFragmentArgs orderFragmentArgs = (OrderFragmentArgs) obj;
        if (this.arguments.containsKey("order") != orderFragmentArgs.arguments.containsKey("order")) {
            return false;
        }
        return getOrder() == null ? orderFragmentArgs.getOrder() == null : getOrder().equals(orderFragmentArgs.getOrder());
    }

    @Override
    public final int hashCode() {
        // For example, with no order the hash is 31; otherwise it is 31 plus the order's own hash.
        return 31 + (getOrder() != null ? getOrder().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OrderFragmentArgs{order=" + getOrder() + "}";
    }
}
