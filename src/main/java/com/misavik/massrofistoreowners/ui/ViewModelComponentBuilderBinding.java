package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * ViewModelComponentBuilderImpl implements this, so it can be returned wherever a
 * ViewModelComponentBuilder is expected.
 */
@f5.k_2.a_2
interface ViewModelComponentBuilderBinding extends ViewModelComponentBuilder {
}
