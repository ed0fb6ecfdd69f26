package app.fragment.state;

import androidx.fragment.app.F_2;

/**
 * Adds no state or behaviour; the fragment and string pass straight to FragmentKey.
 */
public final class FragmentKeyState extends FragmentKey {
    public FragmentKeyState(final F_2 fragment, final String string) {
        super(fragment, string);
    }
}
