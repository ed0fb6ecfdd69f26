/*
 * Abstract view model component that joins the view model component marker, the entry point Hilt's
 * view model factory reads its maps from, and the generated component marker.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase
        implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
