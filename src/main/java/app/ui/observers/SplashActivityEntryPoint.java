/*
 * Hilt entry point installed in the activity component. ActivityInjector casts the splash
 * activity's generated component to this type to inject its fields.
 */
package app.ui.observers;

import com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SplashActivityEntryPoint {
    void inject(SplashActivity activity);
}
