/*
 * Builds the activity-retained component from the application component. A SavedStateHandleHolder
 * must be supplied first, and build() then creates an ActivityRetainedComponentImpl tied to that
 * same application component.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.util.Objects;

final public class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilderBinding {
    public final ApplicationComponentImpl applicationComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder fails here with NullPointerException instead of at build().
        this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws IllegalStateException if savedStateHandleHolder(...) was never called before
        // build().
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(applicationComponent);
    }
}
