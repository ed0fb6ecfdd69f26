package com.misavik.massrofistoreowners.ui;

import com.google.common.collect.w0_2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import di.AppModule;

import java.util.Set;

/**
 * Singleton root component. It owns one provider per app-wide dependency.
 */
final public class ApplicationComponentImpl extends ApplicationComponentBase {
    public final AppModule helper;
    /**
     * A field initializer, so it is already set when the constructor body passes it to the
     * SwitchingProviders.
     */
    public final ApplicationComponentImpl applicationComponent = this;
    public final ApplicationContextModule applicationContextModule;
    public final h5.k_2 remoteConfigProvider;
    public final h5.k_2 retrofitProvider;
    public final h5.k_2 storeOwnerApiProvider;
    public final h5.k_2 repositoryProvider;
    public final h5.k_2 localDatabaseProvider;
    public final h5.k_2 localDaoProvider;

    public ApplicationComponentImpl(ApplicationContextModule app, AppModule helper) {
        this.helper = helper;
        applicationContextModule = app;
        // The integer picks the dependency a SwitchingProvider builds. Keep each index with its
        // field; the creation order below does not follow index order.
        remoteConfigProvider = h5.d_2.a(new SwitchingProvider(applicationComponent, 0));
        retrofitProvider = h5.d_2.a(new SwitchingProvider(applicationComponent,3));
        storeOwnerApiProvider = h5.d_2.a(new SwitchingProvider(applicationComponent,2));
        localDatabaseProvider = h5.d_2.a(new SwitchingProvider(applicationComponent,5));
        localDaoProvider = h5.d_2.a(new SwitchingProvider(applicationComponent,4));
        repositoryProvider = h5.d_2.a(new SwitchingProvider(applicationComponent,1));
    }

    @Override
    public void injectApplication(StoreOwnersApplication storeOwnersApplication) {
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        // Reads the collection class's static field before handing out the empty set
        int i = com.google.common.collect.I_2.Z;
        return w0_2.Z0;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // The service builder gets no reference to this component.
        return new ServiceComponentBuilderImpl();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Every retained component gets this root instance.
        return new ActivityRetainedComponentBuilderImpl(applicationComponent);
    }
}
