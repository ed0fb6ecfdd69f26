/*
 * Dagger module that declares ServiceComponentImpl as a subcomponent and binds the service builder
 * interface to ServiceComponentBuilderBinding. The install-in check is turned off for this module.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
        subcomponents = ServiceComponentImpl.class
)
@DisableInstallInCheck
interface ServiceComponentModule {
    @dagger.Binds
    ServiceComponentBuilder serviceComponentBuilder(ServiceComponentBuilderBinding binding);
}
