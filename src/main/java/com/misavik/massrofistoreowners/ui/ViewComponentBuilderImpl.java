/*
 * Stores the view passed to view(). Once a view is set, build() returns a new
 * ServiceComponentImpl; if no view was set, build() throws.
 */
package com.misavik.massrofistoreowners.ui;

import android.view.View;

import java.util.Objects;

// Serves as both the view and the view-with-fragment component builder
final public class ViewComponentBuilderImpl implements ViewComponentBuilderBinding, ViewWithFragmentComponentBuilderBinding {
    public View view;

    @Override
    public ViewComponentBuilderImpl view(View view) {
        // A null view fails here with NullPointerException.
        this.view = Objects.requireNonNull(view);
        return this;
    }

    @Override
    public ServiceComponentImpl build() {
        // Throws IllegalStateException if view(...) was not called first.
        dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
        return new ServiceComponentImpl();
    }
}
