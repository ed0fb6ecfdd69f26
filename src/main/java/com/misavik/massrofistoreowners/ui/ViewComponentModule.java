package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Lists ServiceComponentImpl, which also implements ViewComponent and is what
 * ViewComponentBuilderImpl.build returns.
 */
@f5.h_2(
        subcomponents = ServiceComponentImpl.class
)
@DisableInstallInCheck
interface ViewComponentModule {
    @f5.a_2
    ViewComponentBuilder viewComponentBuilder(ViewComponentBuilderBinding binding);
}
