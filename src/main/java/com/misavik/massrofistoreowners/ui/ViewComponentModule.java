/*
 * Dagger module that declares ServiceComponentImpl as a subcomponent and binds the view builder
 * interface to ViewComponentBuilderBinding. The install-in check is turned off for this module.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
        subcomponents = ServiceComponentImpl.class
)
@DisableInstallInCheck
interface ViewComponentModule {
    @dagger.Binds
    ViewComponentBuilder viewComponentBuilder(ViewComponentBuilderBinding binding);
}
