/*
 * Abstract CustomView subclass passed to the ItemListListener and ItemValueChangeListener
 * overloads.
 */
package ui.listeners;

import android.content.Context;

public abstract class ItemView extends CustomView {

    public ItemView(Context context) {
        super(context);
    }
}
