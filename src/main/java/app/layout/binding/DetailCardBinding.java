/*
 * Holds direct references to the views of one card layout: two buttons, an icon, two progress
 * bars, an overlay and six text views. The constructor stores each view as given, and getRoot
 * hands back the outer RelativeLayout to stand for the whole layout.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import app.ui.root.RootViewHolder;

/**
 * Every field is public and final, so callers read the views directly and the references cannot
 * change after construction.
 */
public final class DetailCardBinding implements RootViewHolder {
    public final RelativeLayout rootLayout;

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final CardView cardView;

    public final ImageView iconView;

    public final LinearLayout contentLayout;

    public final ProgressBar firstProgress;

    public final ProgressBar secondProgress;

    public final RelativeLayout overlayLayout;

    public final TextView titleText;

    public final TextView bodyText;

    public final TextView captionText;

    public final TextView footerText;

    public final TextView statusText;

    public final TextView actionText;

    /**
     * Views are assigned by position, so two views of the same type, such as the two ProgressBars
     * or the six TextViews, are silently swapped if passed in the wrong order.
     */
    public DetailCardBinding(RelativeLayout rootLayout, MaterialButton positiveButton, MaterialButton negativeButton, CardView cardView, ImageView iconView, LinearLayout contentLayout, ProgressBar firstProgress, ProgressBar secondProgress, RelativeLayout overlayLayout, TextView titleText, TextView bodyText, TextView captionText, TextView footerText, TextView statusText, TextView actionText) {
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.cardView = cardView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * Returns the first constructor argument; overlayLayout is a separate RelativeLayout and is
     * never the root.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
