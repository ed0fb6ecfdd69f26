/*
 * Dagger module that declares ViewModelComponentBase as a subcomponent and binds the view model
 * builder interface to ViewModelComponentBuilderBinding. The install-in check is turned off for
 * this module.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
        subcomponents = ViewModelComponentBase.class
)
@DisableInstallInCheck
interface ViewModelComponentModule {
    @dagger.Binds
    ViewModelComponentBuilder viewModelComponentBuilder(ViewModelComponentBuilderBinding binding);
}
