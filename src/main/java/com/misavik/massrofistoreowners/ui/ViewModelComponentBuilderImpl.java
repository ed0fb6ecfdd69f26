/*
 * Builds a view model component. Both the SavedStateHandle and the ViewModelLifecycle must be set,
 * in either order, before build(). build() checks them and then creates a ViewModelComponentImpl
 * from the application and activity-retained components given at construction.
 */
package com.misavik.massrofistoreowners.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

final public class ViewModelComponentBuilderImpl implements ViewModelComponentBuilderBinding {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle fails here with NullPointerException rather than at build().
        savedStateHandle = Objects.requireNonNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // Same rule as above: a null lifecycle is rejected at once.
        viewModelLifecycle = Objects.requireNonNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // The handle is checked first, so when both values are missing the IllegalStateException
        // names SavedStateHandle.
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent);
    }
}
