package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * ViewComponentBuilderImpl also implements this, so one builder class serves views with fragments
 * too.
 */
@f5.k_2.a_2
interface ViewWithFragmentComponentBuilderBinding extends ViewWithFragmentComponentBuilder {
}
