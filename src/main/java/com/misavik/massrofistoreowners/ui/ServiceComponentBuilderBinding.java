/*
 * Declares the service component builder contract as a Dagger subcomponent builder type.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

@dagger.Subcomponent.Builder
interface ServiceComponentBuilderBinding extends ServiceComponentBuilder {
}
