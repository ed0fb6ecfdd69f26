package app.fragment.state;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Abstract, so only subclasses are created; both arguments go to Violation.
 */
public abstract class FragmentStateBase extends Violation {
    public FragmentStateBase(final Fragment fragment, final String string) {
        super(fragment, string);
    }
}
