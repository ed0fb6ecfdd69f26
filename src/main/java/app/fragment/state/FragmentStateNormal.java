package app.fragment.state;

import androidx.fragment.app.F_2;

/**
 * Forwards its fragment and string to FragmentStateBase and adds nothing else.
 */
public final class FragmentStateNormal extends FragmentStateBase {
    public FragmentStateNormal(final F_2 fragment, final String string) {
        super(fragment, string);
    }
}
