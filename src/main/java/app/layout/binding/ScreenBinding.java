package app.layout.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.ui.root.RootViewHolder;

/**
 * The views of the login (kind 2), orders (kind 3) and dashboard (kind 4) layouts, in the order
 * each screen passes them. The dashboard reads them by name: storeSwitch, actionButton,
 * progressBar, recyclerView and emptyView.
 */
public final class ScreenBinding implements RootViewHolder {
    public final int kind;
    public final RelativeLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View storeSwitch;
    public final View actionButton;
    public final View progressBar;
    public final View recyclerView;
    public final View emptyView;

    public ScreenBinding(RelativeLayout root, View firstView, View secondView, View thirdView, View fourthView, View fifthView, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = storeSwitch = firstView;
        this.secondView = actionButton = secondView;
        this.thirdView = progressBar = thirdView;
        this.fourthView = recyclerView = fourthView;
        this.fifthView = emptyView = fifthView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
