package ui.listeners;

import annotation.AppContext;

public interface LabelFormatter {
    /**
     * Four style codes, 0 to 3. formatLabel turns a float into display text.
     */
    int STYLE_A = 0;
    int STYLE_B = 1;
    int STYLE_C = 2;
    int STYLE_D = 3;

    @AppContext
    String formatLabel(float value);
}
