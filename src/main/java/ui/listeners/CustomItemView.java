/*
 * Abstract CustomView subclass whose instances ExtendedValueListener and ItemSelectionListener
 * receive through casts.
 */
package ui.listeners;

import android.content.Context;

public abstract class CustomItemView extends CustomView {

    public CustomItemView(Context context) {
        super(context);
    }
}
