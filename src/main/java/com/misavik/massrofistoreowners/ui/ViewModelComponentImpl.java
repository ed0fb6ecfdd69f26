/*
 * Maps the DataEntryViewModel class name to a provider that builds it, for Hilt's view model
 * factory lookup. The assisted map is returned empty.
 */
package com.misavik.massrofistoreowners.ui;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

final public class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * One provider per component; it makes a new view model on every get().
     */
    public final ViewModelFactoryProvider viewModelFactory;

    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        viewModelFactory = new ViewModelFactoryProvider(applicationComponent);
    }

    @Override
    public Map getHiltViewModelMap() {
        // The key string must equal the one in ActivityComponentImpl.getViewModelKeys.
        ImmutableMap viewModelMap = ImmutableMap.of("app.imageupload.DataEntryViewModel", viewModelFactory);
        return dagger.internal.LazyClassKeyMap.of(viewModelMap);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
