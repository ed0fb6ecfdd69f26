package app.ui.material;

import androidx.compose.material3.SelectableDates;

/**
 * Both checks accept every input, ignoring target, value and index.
 */
public abstract class AlwaysTrueFilter {
    public static boolean matches(final SelectableDates target, final long value) {
        return true;
    }

    public static boolean matchesIndex(final SelectableDates target, final int index) {
        return true;
    }
}
