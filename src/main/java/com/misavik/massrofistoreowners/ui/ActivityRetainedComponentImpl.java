/*
 * Keeps the application component and one lazily created ActivityRetainedLifecycle for the
 * activity-retained scope. It also starts activity component builders that point back to itself,
 * so each activity component can reach this scope and the root.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

final public class ActivityRetainedComponentImpl extends HiltActivityRetainedComponent {
    public final ApplicationComponentImpl applicationComponent;
    public final dagger.internal.Provider activityRetainedLifecycleProvider;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
        // DoubleCheck creates the lifecycle on the first get() and returns that same object on
        // every later call.
        activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleFactory());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(applicationComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast is needed because the raw Provider returns Object.
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
