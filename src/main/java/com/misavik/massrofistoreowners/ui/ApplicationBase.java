/*
 * Base application class that owns the root component manager. The constructor gives the manager a
 * ServiceComponentBuilderImpl, with this application as its context, as the supplier from which it
 * creates the application component. onCreate injects the application before super.onCreate runs.
 * The injected flag makes hiltInternalInject inject at most once per instance.
 */
package com.misavik.massrofistoreowners.ui;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ApplicationBase extends Application implements GeneratedComponentManagerHolder {

    private boolean injected = false;
    private final ApplicationComponentManager componentManager;

    public ApplicationBase() {
        ServiceComponentBuilderImpl componentSupplier = new ServiceComponentBuilderImpl();
        // This must be set before the manager asks the supplier for a component, because the
        // supplier's get() casts this context to ApplicationBase.
        componentSupplier.context = this;
        componentManager = new ApplicationComponentManager(componentSupplier);
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // Setting the flag first means any later call, including a repeated onCreate path, skips
        // injection.
        if (!injected) {
            injected = true;
            ((ApplicationEntryPoint) generatedComponent())
                    .injectApplication(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so a subclass that calls super.onCreate() first
        // already has its injected fields in place afterwards.
        hiltInternalInject();
        super.onCreate();
    }
}
