/*
 * Exempt from Hilt's install-in check, so this module takes effect only when a component includes
 * it directly.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

// Declares the activity-retained subcomponent and binds its builder.
@Module(
    subcomponents = HiltActivityRetainedComponent.class
)
@DisableInstallInCheck
interface ActivityRetainedComponentModule {
  /**
   * Requests for the Hilt builder type resolve to the generated
   * ActivityRetainedComponentBuilderBinding.
   */
  @Binds
  ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
      ActivityRetainedComponentBuilderBinding impl);
}
