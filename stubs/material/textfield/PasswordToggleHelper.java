package textfield;

import android.widget.EditText;

/**
 * Stands in for Material's password-toggle end-icon delegate (package-private in the library):
 * the field it masks and the refresh of its toggle.
 */
public abstract class PasswordToggleHelper {
    public EditText textView;

    public abstract void refreshToggleState();
}
