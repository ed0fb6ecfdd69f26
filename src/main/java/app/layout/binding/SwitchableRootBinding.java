package app.layout.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.root.RootViewHolder;

public final class SwitchableRootBinding implements RootViewHolder {
    public final int rootKind;

    public final ViewGroup rootGroup;

    public final View firstView;

    public final View secondView;

    public SwitchableRootBinding(ViewGroup rootGroup, View firstView, View secondView, int rootKind) {
        this.rootKind = rootKind;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Each cast throws ClassCastException when rootGroup is not the type its kind names.
     */
    @Override
    public final View getRoot() {
        // The kind tells which layout type the shared root group is.
        switch (rootKind) {
            case 0:
                return (DrawerLayout) rootGroup;
            case 1:
                return (RelativeLayout) rootGroup;
            // Any kind other than 0 or 1, negative values included, lands here and expects a
            // CardView.
            default:
                return (CardView) rootGroup;
        }
    }
}
