/*
 * Connects the root component's providers to the data entry view model by holding the application
 * component and reading the repository and the application from it.
 */
package com.misavik.massrofistoreowners.ui;

import app.imageupload.DataEntryViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import app.repository.DataEntryRepository;

/**
 * Every get() builds a new DataEntryViewModel from the root component's repository provider and the application.
 */
final public class ViewModelFactoryProvider implements dagger.internal.Provider {
    public final ApplicationComponentImpl applicationComponent;

    public ViewModelFactoryProvider(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public Object get() {
        // The repository comes from a DoubleCheck provider, so all view models built here share
        // one repository object, while each get() creates a new view model.
        return new DataEntryViewModel((DataEntryRepository) applicationComponent.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.applicationContextModule));
    }
}
