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

    public final ProgressBar firstProgress;

    public final ProgressBar secondProgress;

    public final ProgressBar thirdProgress;

    public final RecyclerView itemList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * The three ProgressBar and three TextView arguments each share a type, so a call that passes
     * them out of order still compiles. Nothing here checks any argument for null.
     */
    public LoadingListBinding(RelativeLayout rootLayout, ProgressBar firstProgress, ProgressBar secondProgress, ProgressBar thirdProgress, RecyclerView itemList, TextView titleText, TextView subtitleText, TextView footerText, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootLayout = rootLayout;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so any layoutKind, including values other than 0, gives
        // the same root.
        switch (layoutKind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
