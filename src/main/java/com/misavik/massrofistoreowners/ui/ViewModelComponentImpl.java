package com.misavik.massrofistoreowners.ui;

import com.google.common.collect.v0_2;

import java.util.Map;

final public class ViewModelComponentImpl extends ViewModelComponentBase {
    public final ViewModelFactoryProvider viewModelFactory;

    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        // One factory per view model component; the map below hands out that same factory.
        viewModelFactory = new ViewModelFactoryProvider(applicationComponent);
    }

    @Override
    public Map getHiltViewModelMap() {
        m6.d_2.q("J4.a0", viewModelFactory);
        // The key must match the one in ActivityComponentImpl.getViewModelKeys.
        v0_2 viewModelMap = v0_2.i(1, new Object[]{"J4.a0", viewModelFactory}, null);
        return new h5.j_2(viewModelMap);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        // No assisted-injection view models are registered.
        return v0_2.W0;
    }
}
