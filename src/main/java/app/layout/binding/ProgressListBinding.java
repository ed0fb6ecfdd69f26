/*
 * Holds the views of a list screen with an action button, three progress bars, a title, a subtitle
 * and a footer text. The constructor stores them as given, and getRoot returns the outer
 * RelativeLayout as the view for the whole layout.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ui.root.RootViewHolder;

public final class ProgressListBinding implements RootViewHolder {
    public final RelativeLayout rootLayout;

    public final MaterialButton actionButton;

    public final ProgressBar firstProgress;

    public final ProgressBar secondProgress;

    public final ProgressBar thirdProgress;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final RecyclerView itemList;

    /**
     * Assignment is positional, so the three ProgressBars and the three TextViews are swapped
     * without error if passed out of order.
     */
    public ProgressListBinding(RelativeLayout rootLayout, MaterialButton actionButton, ProgressBar firstProgress, ProgressBar secondProgress, ProgressBar thirdProgress, TextView titleText, TextView subtitleText, TextView footerText, RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.itemList = itemList;
    }

    /**
     * Always returns the first constructor argument, never any of the child views.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
