/*
 * Acts as the root singleton component. It keeps the context and app modules and builds six
 * providers, each a SwitchingProvider wrapped in DoubleCheck, so each object is created on first
 * get() and shared afterwards. It creates the child builders for activity-retained and service
 * components. The activity-retained builder receives this component, so every lower scope reaches
 * these shared providers.
 */
package com.misavik.massrofistoreowners.ui;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import di.AppModule;

import java.util.Set;

final public class ApplicationComponentImpl extends ApplicationComponentBase {
    public final AppModule appModule;
    /**
     * An alias of this that is passed to each SwitchingProvider and child builder as their link to
     * the root.
     */
    public final ApplicationComponentImpl applicationComponent = this;
    public final ApplicationContextModule applicationContextModule;
    public final dagger.internal.Provider remoteConfigProvider;
    public final dagger.internal.Provider retrofitProvider;
    public final dagger.internal.Provider storeOwnerApiProvider;
    public final dagger.internal.Provider repositoryProvider;
    public final dagger.internal.Provider localDatabaseProvider;
    public final dagger.internal.Provider localDaoProvider;

    public ApplicationComponentImpl(ApplicationContextModule contextModule, AppModule appModule) {
        this.appModule = appModule;
        applicationContextModule = contextModule;
        // The integer given to SwitchingProvider selects which binding it produces. Creating the
        // providers here builds none of the objects; each one is made on its first get().
        remoteConfigProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(applicationComponent, 0));
        retrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(applicationComponent,3));
        storeOwnerApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(applicationComponent,2));
        localDatabaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(applicationComponent,5));
        localDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(applicationComponent,4));
        repositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(applicationComponent,1));
    }

    @Override
    public void injectApplication(StoreOwnersApplication storeOwnersApplication) {
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        // An empty set leaves the fragment getContext fix flag at Hilt's default.
        return ImmutableSet.of();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Passing this component down means the retained scope and everything below it share this
        // component's single instances.
        return new ActivityRetainedComponentBuilderImpl(applicationComponent);
    }
}
