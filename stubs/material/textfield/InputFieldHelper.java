package textfield;

import android.widget.EditText;

/**
 * Stands in for Material's clear-text end-icon delegate (package-private in the library): the
 * field it clears and the refresh of its end icon.
 */
public abstract class InputFieldHelper {
    public EditText editText;

    public abstract void refreshEndIcon();
}
