/*
 * Entry point installed in Hilt's activity component for MainActivity; inject(activity) fills that
 * activity's injected members from the component.
 */
package storeowner.main;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
