/*
 * Plays two roles. As a service component builder, it stores the service in context, and build()
 * returns a ServiceComponentImpl. As the ComponentSupplier given to ApplicationComponentManager,
 * its get() builds the root ApplicationComponentImpl from the application held in context.
 */
package com.misavik.massrofistoreowners.ui;

import android.app.Service;
import android.content.ContextWrapper;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import di.AppModule;

import java.util.Objects;

final public class ServiceComponentBuilderImpl implements ServiceComponentBuilderBinding, ComponentSupplier {
    // The service being built for, or the application when used as the component supplier
    public ContextWrapper context;

    @Override
    public ServiceComponentBuilder service(Service service) {
        // requireNonNull rejects a null service at once; otherwise the service replaces whatever
        // context was set before.
        context = Objects.requireNonNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // The cast requires context to hold a Service. With no context set, the check throws
        // IllegalStateException.
        dagger.internal.Preconditions.checkBuilderRequirement((Service) context, Service.class);
        return new ServiceComponentImpl();
    }

    @Override
    public Object get() {
        // The cast requires context to be an ApplicationBase, which is what the ApplicationBase
        // constructor stores.
        ApplicationContextModule contextModule = new ApplicationContextModule((ApplicationBase) this.context);
        AppModule appModule = new AppModule();
        // Each call builds new modules and a new root component, along with all its providers.
        return new ApplicationComponentImpl(contextModule, appModule);
    }
}
