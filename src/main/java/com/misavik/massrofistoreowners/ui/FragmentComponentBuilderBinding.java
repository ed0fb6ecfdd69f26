/*
 * Subcomponent builder that FragmentComponentModule binds as Hilt's FragmentComponentBuilder.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

@Subcomponent.Builder
interface FragmentComponentBuilderBinding extends FragmentComponentBuilder {
}
