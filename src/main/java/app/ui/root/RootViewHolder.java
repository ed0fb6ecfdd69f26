package app.ui.root;

import android.view.View;

import app.annotations.AppContext;

/**
 * Implemented by anything that hands out its root View.
 */
public interface RootViewHolder {

    @AppContext
    View getRoot();

}
