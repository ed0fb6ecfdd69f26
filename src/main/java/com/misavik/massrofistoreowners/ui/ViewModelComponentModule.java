package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares ViewModelComponentBase as the subcomponent built through this module's builder.
 */
@f5.h_2(
        subcomponents = ViewModelComponentBase.class
)
@DisableInstallInCheck
interface ViewModelComponentModule {
    @f5.a_2
    ViewModelComponentBuilder viewModelComponentBuilder(ViewModelComponentBuilderBinding binding);
}
