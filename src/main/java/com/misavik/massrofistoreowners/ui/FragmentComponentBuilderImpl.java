/*
 * Builds a fragment component from the three parent components received at construction. The
 * fragment must be passed through fragment() before build(), or build() throws. build() then hands
 * the parents on to a new FragmentComponentImpl.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import java.util.Objects;

final public class FragmentComponentBuilderImpl implements FragmentComponentBuilderBinding {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityComponentImpl activityComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public androidx.fragment.app.Fragment fragment;

    /**
     * The parameters come in the order application, activity-retained, activity, which differs
     * from the field order above, so callers must pass them in this order.
     */
    public FragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        // A null fragment fails here with NullPointerException.
        this.fragment = Objects.requireNonNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException if fragment(...) was not called first.
        dagger.internal.Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
        return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }
}
