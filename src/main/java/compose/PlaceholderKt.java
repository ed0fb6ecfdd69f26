package compose;

import layout.LayoutState;

public abstract class PlaceholderKt {
    /**
     * Callers always get null here, so they must handle it.
     */
    public static LayoutState placeholderOf(PlaceholderScope scope) {
        return null;
    }
}
