/*
 * Marked to skip Hilt's install-in check, so it applies only where a component lists it among its
 * modules.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

// Declares the activity subcomponent and binds its builder.
@Module(
    subcomponents = HiltActivityComponent.class
)
@DisableInstallInCheck
interface ActivityComponentModule {
  @Binds
  ActivityComponentBuilder bindActivityComponentBuilder(
      ActivityComponentBuilderBinding impl);
}
