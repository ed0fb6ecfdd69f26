/*
 * Declares the activity component builder contract as a Dagger subcomponent builder type.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

@dagger.Subcomponent.Builder
interface ActivityComponentBuilderBinding extends ActivityComponentBuilder {
}
