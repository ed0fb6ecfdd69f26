package ui.listeners;

import androidx.annotation.NonNull;

public interface LabelFormatter {
    /**
     * Four label modes, 0 to 3. getFormattedValue turns a float into display text.
     */
    int LABEL_FLOATING = 0;
    int LABEL_WITHIN_BOUNDS = 1;
    int LABEL_GONE = 2;
    int LABEL_VISIBLE = 3;

    @NonNull
    String getFormattedValue(float value);
}
