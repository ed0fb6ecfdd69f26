package com.misavik.massrofistoreowners.ui;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

// Declares the fragment subcomponent and binds its builder.
@Module(
    subcomponents = HiltFragmentComponent.class
)
@DisableInstallInCheck
interface FragmentComponentModule {
  /**
   * Requests for FragmentComponentBuilder are served by the Dagger-generated
   * FragmentComponentBuilderBinding.
   */
  @Binds
  FragmentComponentBuilder bindFragmentComponentBuilder(FragmentComponentBuilderBinding impl);
}
