package com.misavik.massrofistoreowners.ui;

import J4.a0_2;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import data.Repository;

/**
 * Every get() builds a new a0_2 from the root component's repository provider and the application.
 */
final public class ViewModelFactoryProvider implements h5.k_2 {
    public final ApplicationComponentImpl applicationComponent;

    public ViewModelFactoryProvider(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public Object get() {
        return new a0_2((Repository) applicationComponent.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.applicationContextModule));
    }
}
