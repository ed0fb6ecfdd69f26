package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * DisableInstallInCheck lets this module go without an InstallIn annotation.
 */
@f5.h_2(
        subcomponents = ServiceComponentImpl.class
)
@DisableInstallInCheck
interface ServiceComponentModule {
    /**
     * Exposes the binding type as Hilt's plain ServiceComponentBuilder.
     */
    @f5.a_2
    ServiceComponentBuilder serviceComponentBuilder(ServiceComponentBuilderBinding binding);
}
