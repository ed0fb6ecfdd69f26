/*
 * Holds the views of a search screen: the text input and its layout, a result list, an empty-state
 * text and two progress bars. The constructor stores them with an integer kind, and getRoot
 * returns the outer RelativeLayout.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.root.RootViewHolder;

public final class SearchResultsBinding implements RootViewHolder {
    public final int layoutKind;

    public final RelativeLayout rootLayout;

    public final ProgressBar firstProgress;

    public final ProgressBar secondProgress;

    public final RecyclerView resultList;

    public final TextInputEditText searchInput;

    public final TextInputLayout searchLayout;

    public final TextView emptyText;

    /**
     * layoutKind is the last parameter; the two ProgressBars share a type, so their order must
     * match the field names.
     */
    public SearchResultsBinding(RelativeLayout rootLayout, ProgressBar firstProgress, ProgressBar secondProgress, RecyclerView resultList, TextInputEditText searchInput, TextInputLayout searchLayout, TextView emptyText, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootLayout = rootLayout;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so layoutKind, whether 0 or 3, does not change which
        // view is returned.
        switch (layoutKind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
