package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import imageupload.DataEntryFragmentInjector;

import tasks.ui.TasksFragmentInjector;

// Fragment-level component that also exposes the fragment injectors.
public abstract class HiltFragmentComponent implements DataEntryFragmentInjector, TasksFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
