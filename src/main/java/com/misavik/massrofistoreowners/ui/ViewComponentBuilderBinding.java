/*
 * Declares the view component builder contract as a Dagger subcomponent builder type.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

@dagger.Subcomponent.Builder
interface ViewComponentBuilderBinding extends ViewComponentBuilder {
}
