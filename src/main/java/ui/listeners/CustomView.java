/*
 * Abstract View base, built from a Context only, for ItemView and CustomItemView.
 */
package ui.listeners;

import android.content.Context;
import android.view.View;

public abstract class CustomView extends View {

    public CustomView(Context context) {
        super(context);
    }
}
