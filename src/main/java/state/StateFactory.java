package state;

/**
 * Static members only; abstract so it is never instantiated directly.
 */
public abstract class StateFactory {

    public static StateHolder createState(StateSpec state, Object itemKey) {
        return null;
    }
}
