/*
 * Static helpers over a CompositionGroup. readSize and readCapacity return 0 and readValue returns
 * null for any group. withValue hands the group and value to StateFactory.createState, and each
 * get method forwards to the matching read method.
 */
package state;

import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class StateHelper {

    public static int readSize(CompositionGroup state) {
        return 0;
    }

    public static Object readValue(CompositionGroup state) {
        return null;
    }

    public static int readCapacity(CompositionGroup state) {
        return 0;
    }

    public static CompositionGroup withValue(CompositionGroup state, Object value) {
        CompositionGroup newState = StateFactory.createState(state, value);
        return newState;
    }

    // Aliases
    public static int getSize(CompositionGroup state) { return readSize(state); }
    public static Object getValue(CompositionGroup state) { return readValue(state); }
    public static int getCapacity(CompositionGroup state) { return readCapacity(state); }

}
