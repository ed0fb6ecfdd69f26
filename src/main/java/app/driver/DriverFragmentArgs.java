/*
 * Navigation arguments for the driver screen, holding one required Order under the key "mealOrder"
 * in a map. fromBundle fills it and throws when the key is absent or maps to null. equals,
 * hashCode and toString all derive from that single Order.
 */
package app.driver;

import android.os.Bundle;
import android.os.Parcelable;

import com.misavik.massrofistoreowners.models.order.Order;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class DriverFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static DriverFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DriverFragmentArgs args = new DriverFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal the app's Order class on the read
        // below.
        bundle.setClassLoader(DriverFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mealOrder")) {
            if (!Parcelable.class.isAssignableFrom(Order.class) && !Serializable.class.isAssignableFrom(Order.class)) {
                throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The containsKey check above means a null here was stored explicitly, not missing.
            Order mealOrder = (Order) bundle.get("mealOrder");
            if (mealOrder == null) {
                throw new IllegalArgumentException("Argument \"mealOrder\" is marked as non-null but was passed a null value.");
            }
            args.values.put("mealOrder", mealOrder);
            return args;
        }
        throw new IllegalArgumentException("Required argument \"mealOrder\" is missing and does not have an android:defaultValue");
    }

    public Order getMealOrder() {
        return (Order) this.values.get("mealOrder");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DriverFragmentArgs args = (DriverFragmentArgs) object;
        // Key presence is compared first so that an absent entry differs from one mapped to null.
        if (this.values.containsKey("mealOrder") != args.values.containsKey("mealOrder")) {
            return false;
        }
        if (getMealOrder() != null) {
            if (!getMealOrder().equals(args.getMealOrder())) {
                return false;
            }
        } else if (args.getMealOrder() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With no Order the result is 0 + 31 = 31; otherwise it is the Order's hash plus 31.
        return (getMealOrder() != null ? getMealOrder().hashCode() : 0) + 31;
    }

    @Override
    public String toString() {
        return "DriverFragmentArgs{mealOrder=" + getMealOrder() + "}";
    }
}
