/*
 * Wraps a root view group whose concrete type is chosen by an integer kind, plus two child views
 * that the accessors cast to a navigation view and a toolbar. The inflate factory builds kind 0
 * and fills the mutable root and navigationView fields. getRoot casts the group by kind, so the
 * kind must match its real type.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.root.RootViewHolder;

import com.google.android.material.navigation.NavigationView;
import com.misavik.massrofistoreowners.R;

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
     * Kind 0: the main activity's layout, a DrawerLayout with the navigation view and the toolbar.
     */
    public static SwitchableRootBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root view is returned
        // unattached, ready to be cast and used directly.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // The cast throws ClassCastException if the layout root is not a DrawerLayout.
        SwitchableRootBinding binding = new SwitchableRootBinding((DrawerLayout) view, view.findViewById(R.id.nav_view), view.findViewById(R.id.toolbar), 0);
        binding.root = (DrawerLayout) view;
        // Bindings made with the constructor alone leave root and navigationView null.
        binding.navigationView = binding.getNavView();
        return binding;
    }

    /** Kind 0 only: the DrawerLayout root and the navigation view. */
    public DrawerLayout root;

    public NavigationView navigationView;

    /**
     * Casts on each call and throws if firstView is not a NavigationView.
     */
    public final NavigationView getNavView() {
        return (NavigationView) firstView;
    }

    public final Toolbar getToolbar() {
        return (Toolbar) secondView;
    }

    @Override
    public final View getRoot() {
        // The kind tells which layout type the shared root group is.
        switch (rootKind) {
            case 0:
                // A kind that does not match the group's real type, for example 1 for a
                // DrawerLayout, throws ClassCastException.
                return (DrawerLayout) rootGroup;
            case 1:
                return (RelativeLayout) rootGroup;
            default:
                return (CardView) rootGroup;
        }
    }
}
