package app.fragment.state;

import androidx.fragment.app.F_2;

/**
 * Abstract, so only subclasses are created; both arguments go to FragmentKey.
 */
public abstract class FragmentStateBase extends FragmentKey {
    public FragmentStateBase(final F_2 fragment, final String string) {
        super(fragment, string);
    }
}
