package app.fragment.state;

import androidx.fragment.app.F_2;

/**
 * Forwards its fragment and string to FragmentStateBase and adds nothing else.
 */
public final class FragmentStateRestored extends FragmentStateBase {
    public FragmentStateRestored(final F_2 fragment, final String string) {
        super(fragment, string);
    }
}
