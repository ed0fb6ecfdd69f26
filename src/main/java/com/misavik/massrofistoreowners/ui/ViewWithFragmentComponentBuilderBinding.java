/*
 * Declares the view-with-fragment component builder contract as a Dagger subcomponent builder
 * type.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

@dagger.Subcomponent.Builder
interface ViewWithFragmentComponentBuilderBinding extends ViewWithFragmentComponentBuilder {
}
