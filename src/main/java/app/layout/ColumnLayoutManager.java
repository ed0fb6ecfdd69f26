package app.layout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid of the given number of columns.
 */
public final class ColumnLayoutManager extends GridLayoutManager {
    public ColumnLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
