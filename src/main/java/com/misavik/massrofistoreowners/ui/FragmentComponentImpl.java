/*
 * Fragment-level component that keeps the application and activity components. It injects the
 * tasks and data entry fragments and creates view builders. It forwards view model factory
 * requests to its activity component, so a fragment and its activity use the same view model key
 * map.
 */
package com.misavik.massrofistoreowners.ui;

import com.misavik.massrofistoreowners.ui.fragments.dataEntry.DataEntryFragment;
import com.misavik.massrofistoreowners.ui.fragments.tasks.TasksFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

final public class FragmentComponentImpl extends HiltFragmentComponent {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void injectTasksFragment(TasksFragment tasksFragment) {
        // Calling get() creates the shared remote config instance the first time any tasks
        // fragment is injected; later calls return that same object.
        applicationComponent.remoteConfigProvider.get();
    }

    @Override
    public void injectDataEntryFragment(DataEntryFragment dataEntryFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // The view builder receives no parents, so views built from a fragment reach none of these
        // components.
        return new ViewComponentBuilderImpl();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component, so the fragment uses the same view model keys and
        // parents as its activity.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
