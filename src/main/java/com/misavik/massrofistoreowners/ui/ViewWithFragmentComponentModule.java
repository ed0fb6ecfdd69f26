package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * ServiceComponentImpl also implements ViewWithFragmentComponent, so one empty class is the built
 * component for services, views and views with fragments.
 */
@f5.h_2(
        subcomponents = ServiceComponentImpl.class
)
@DisableInstallInCheck
interface ViewWithFragmentComponentModule {
    @f5.a_2
    ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(ViewWithFragmentComponentBuilderBinding binding);
}
