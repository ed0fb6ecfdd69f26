/*
 * Holds the seven views of an order-history layout, passed in ready by whoever inflated it, and
 * returns the RelativeLayout as the root view.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.root.RootViewHolder;

public final class HistoryOrderBinding implements RootViewHolder {
    public final RelativeLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ProgressBar listProgress;

    /**
     * A progress bar separate from listProgress, placed with countText.
     */
    public final ProgressBar countProgress;

    public final TextView countText;

    public final TextView dateText;

    public final TextView idText;

    public HistoryOrderBinding(RelativeLayout rootLayout, RecyclerView recyclerView, ProgressBar listProgress, ProgressBar countProgress, TextView countText, TextView dateText, TextView idText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.listProgress = listProgress;
        this.countProgress = countProgress;
        this.countText = countText;
        this.dateText = dateText;
        this.idText = idText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
