/*
 * Dagger module that declares ServiceComponentImpl as a subcomponent and binds the
 * view-with-fragment builder interface to its binding. The install-in check is turned off for this
 * module.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
        subcomponents = ServiceComponentImpl.class
)
@DisableInstallInCheck
interface ViewWithFragmentComponentModule {
    @dagger.Binds
    ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(ViewWithFragmentComponentBuilderBinding binding);
}
