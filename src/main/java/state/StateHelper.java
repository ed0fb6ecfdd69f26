package state;

/**
 * Static helpers only. The read methods return 0 or null as the values seen here.
 */
public abstract class StateHelper {

    public static int readSize(StateHolder state) {
        return 0;
    }

    public static Object readValue(StateHolder state) {
        return null;
    }

    public static int readCapacity(StateHolder state) {
        return 0;
    }

    /**
     * Builds a new holder from the old one instead of changing it, and returns whatever the
     * factory gives.
     */
    public static StateHolder withValue(StateHolder state, Object value) {
        StateHolder newState = StateFactory.createState(state, value);
        return newState;
    }

    // Aliases
    public static int getSize(StateHolder state) { return readSize(state); }
    public static Object getValue(StateHolder state) { return readValue(state); }
    public static int getCapacity(StateHolder state) { return readCapacity(state); }

}
