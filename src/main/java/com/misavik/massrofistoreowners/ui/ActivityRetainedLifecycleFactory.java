/*
 * Supplies the activity-retained lifecycle by delegating to Hilt's lifecycle module factory on
 * every get(). ActivityRetainedComponentImpl wraps it in DoubleCheck so that only one instance is
 * kept.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

final public class ActivityRetainedLifecycleFactory implements dagger.internal.Provider {

    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
