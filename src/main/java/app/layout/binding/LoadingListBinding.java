/*
 * Holds the views of a list screen with loading state: a RecyclerView, an empty-state text, and
 * count and total texts, with three progress bars. The constructor stores these views plus an
 * integer kind, and getRoot returns the outer layout.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.root.RootViewHolder;

public final class LoadingListBinding implements RootViewHolder {
    public final int layoutKind;

    public final RelativeLayout rootLayout;

    public final ProgressBar countProgress;

    public final ProgressBar listProgress;

    public final ProgressBar totalProgress;

    public final RecyclerView recyclerView;

    public final TextView countText;

    public final TextView emptyView;

    public final TextView totalText;

    /**
     * layoutKind comes last here but is declared first among the fields; the three ProgressBars
     * and three TextViews must be passed in the declared order.
     */
    public LoadingListBinding(RelativeLayout rootLayout, ProgressBar countProgress, ProgressBar listProgress, ProgressBar totalProgress, RecyclerView recyclerView, TextView countText, TextView emptyView, TextView totalText, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootLayout = rootLayout;
        this.countProgress = countProgress;
        this.listProgress = listProgress;
        this.totalProgress = totalProgress;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.emptyView = emptyView;
        this.totalText = totalText;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so any kind, such as 0 or 5, gives the same result.
        switch (layoutKind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
