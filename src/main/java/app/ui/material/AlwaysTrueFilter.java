package app.ui.material;

import androidx.compose.material3.SelectableDates;

/**
 * Both checks accept every input, ignoring selectableDates, utcTimeMillis and year.
 */
public abstract class AlwaysTrueFilter {
    public static boolean isSelectableDate(final SelectableDates selectableDates, final long utcTimeMillis) {
        return true;
    }

    public static boolean isSelectableYear(final SelectableDates selectableDates, final int year) {
        return true;
    }
}
