/*
 * Builds an activity component. It keeps the application and activity-retained components it was
 * created with and takes the activity through activity(). build() then hands both parents to a new
 * ActivityComponentImpl.
 */
package com.misavik.massrofistoreowners.ui;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import java.util.Objects;

final public class ActivityComponentBuilderImpl implements ActivityComponentBuilderBinding {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // requireNonNull throws NullPointerException at once, so a null activity is rejected here
        // rather than at build time.
        this.activity = Objects.requireNonNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException when activity(...) was never called, so activity(...) must
        // come before build().
        dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
    }
}
