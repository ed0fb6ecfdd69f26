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
    public final View Z;
    public final View T0;
    public final View U0;
    public final View V0;
    public final View W0;
    public final View storeSwitch;
    public final View actionButton;
    public final View progressBar;
    public final View recyclerView;
    public final View emptyView;

    public ScreenBinding(RelativeLayout root, View v1, View v2, View v3, View v4, View v5, int kind) {
        this.kind = kind;
        this.root = root;
        Z = storeSwitch = v1;
        T0 = actionButton = v2;
        U0 = progressBar = v3;
        V0 = recyclerView = v4;
        W0 = emptyView = v5;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
