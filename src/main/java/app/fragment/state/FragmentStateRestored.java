/*
 * Another final FragmentStateBase subclass that adds nothing; fragment and string go straight to
 * Violation.
 */
package app.fragment.state;

import androidx.fragment.app.Fragment;

public final class FragmentStateRestored extends FragmentStateBase {
    public FragmentStateRestored(final Fragment fragment, final String string) {
        super(fragment, string);
    }
}
