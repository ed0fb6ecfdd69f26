package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * ActivityComponentBuilderImpl implements this, so it can be returned where an
 * ActivityComponentBuilder is expected.
 */
@f5.k_2.a_2
interface ActivityComponentBuilderBinding extends ActivityComponentBuilder {
}
