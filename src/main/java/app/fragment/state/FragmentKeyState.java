package app.fragment.state;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Adds no state or behaviour; the fragment and string pass straight to Violation.
 */
public final class FragmentKeyState extends Violation {
    public FragmentKeyState(final Fragment fragment, final String string) {
        super(fragment, string);
    }
}
