/*
 * The static block fills valueByPriority first, then copies each entry reversed into
 * priorityByValue, so the two tables stay inverses. Class initialization runs before either
 * method, so both tables are always filled when read. An unmapped Priority gives
 * IllegalStateException and an unknown code gives IllegalArgumentException; fromValue(3) throws.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Two-way mapping between Priority and its integer code: DEFAULT is 0, VERY_LOW is 1, HIGHEST
 * is 2.
 */
public abstract class PriorityMapping {

    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    public static int toValue(Priority priority) {
        Integer value = (Integer) valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }

    static {
        priorityByValue = new SparseArray();
        valueByPriority = new HashMap();
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        Iterator it = valueByPriority.keySet().iterator();
        while (it.hasNext()) {
            Priority priority = (Priority) it.next();
            // HashMap order is not fixed, but SparseArray.append still places keys correctly when
            // they arrive out of order.
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }

}
