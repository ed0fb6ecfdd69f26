/*
 * Subcomponent builder that ActivityRetainedComponentModule binds as Hilt's
 * ActivityRetainedComponentBuilder; Dagger generates its implementation.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

@Subcomponent.Builder
interface ActivityRetainedComponentBuilderBinding extends ActivityRetainedComponentBuilder {
}
