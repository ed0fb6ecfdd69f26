package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * ViewComponentBuilderImpl implements this, so it can be returned where a ViewComponentBuilder is
 * expected.
 */
@f5.k_2.a_2
interface ViewComponentBuilderBinding extends ViewComponentBuilder {
}
