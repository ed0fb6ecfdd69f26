/*
 * Serves as the activity-level component. It holds its application and activity-retained parents
 * and passes them down to the fragment and view model builders it creates. It also supplies the
 * view model key map that Hilt uses to find view model factories. getHiltInternalFactoryFactory
 * pairs that key map with a fresh view model component builder, so each call makes a new factory
 * object from the same parents.
 */
package com.misavik.massrofistoreowners.ui;

import com.google.common.collect.ImmutableMap;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;
import com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

final public class ActivityComponentImpl extends HiltActivityComponent {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * An alias of this that is handed to child builders, so fragment components can reach back to
     * this activity component.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void inject(SplashActivity splashActivity){
    }

    @Override
    public void inject(MainActivity mainActivity){
    }

    @Override
    public Map getViewModelKeys() {
        // The key (the view model class name) must match the key in ViewModelComponentImpl.getHiltViewModelMap, or the
        // view model factory lookup will not find it.
        ImmutableMap viewModelKeys = ImmutableMap.of("app.imageupload.DataEntryViewModel", Boolean.TRUE);
        // LazyClassKeyMap lets entries keyed by class-name strings be looked up by class.
        return dagger.internal.LazyClassKeyMap.of(viewModelKeys);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // View builders get no parent components, so nothing from the scopes above reaches them
        // through this path.
        return new ViewComponentBuilderImpl();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes self, so a fragment component can forward view model factory requests to this
        // activity component.
        return new FragmentComponentBuilderImpl(applicationComponent, activityRetainedComponent, self);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls getViewModelKeys() again, so each call builds a new key map and a new view model
        // component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory
                .newInstance(
                        getViewModelKeys(),
                        new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder, so view model components built through it never share
        // builder state.
        return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
    }
}
