package ui.listeners;

import androidx.annotation.NonNull;

public interface LabelFormatter {
    /**
     * Four style codes, 0 to 3. formatLabel turns a float into display text.
     */
    int STYLE_A = 0;
    int STYLE_B = 1;
    int STYLE_C = 2;
    int STYLE_D = 3;

    @NonNull
    String formatLabel(float value);
}
