package app.ui.material;

/**
 * Both checks accept every input, ignoring target, value and index.
 */
public abstract class AlwaysTrueFilter {
    public static boolean matches(final FilterTarget target, final long value) {
        return true;
    }

    public static boolean matchesIndex(final FilterTarget target, final int index) {
        return true;
    }
}
