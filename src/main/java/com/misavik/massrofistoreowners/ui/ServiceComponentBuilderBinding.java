package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * ServiceComponentBuilderImpl implements this, so it can be bound wherever a
 * ServiceComponentBuilder is required.
 */
@f5.k_2.a_2
interface ServiceComponentBuilderBinding extends ServiceComponentBuilder {
}
