/*
 * Declares the view model component builder contract as a Dagger subcomponent builder type.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

@dagger.Subcomponent.Builder
interface ViewModelComponentBuilderBinding extends ViewModelComponentBuilder {
}
