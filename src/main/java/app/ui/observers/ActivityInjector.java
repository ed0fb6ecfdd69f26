/*
 * Performs Hilt field injection the first time an activity's context becomes available. Registered
 * as an OnContextAvailableListener, it uses kind 0 to inject a SplashActivity through
 * SplashActivityEntryPoint, and any other kind to inject a HiltBaseActivity as a MainActivity
 * through MainActivityInjector. Each activity's own injected flag stops a second injection if the
 * callback runs again for the same instance.
 */
package app.ui.observers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;
import com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity;

import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import storeowner.main.HiltBaseActivity;
import storeowner.main.MainActivityInjector;

public final class ActivityInjector implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity target;

    /**
     * The kind must match the activity's class, because onContextAvailable casts target to the
     * type that kind expects without checking it.
     */
    public ActivityInjector(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        target = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
            {
                final SplashActivity splashActivity = (SplashActivity) this.target;
                // The flag is set before inject runs, so repeated callbacks on the same activity
                // skip injection.
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    ((SplashActivityEntryPoint) splashActivity.generatedComponent()).inject(
                            UnsafeCasts.<SplashActivity>unsafeCast(
                                    splashActivity
                            )
                    );
                }
            }
            break;
            default:
            {
                // Every kind other than 0 lands here, so the target must extend HiltBaseActivity.
                final HiltBaseActivity hiltBaseActivity = (HiltBaseActivity) this.target;
                if (!hiltBaseActivity.injected) {
                    hiltBaseActivity.injected = true;
                    ((MainActivityInjector) hiltBaseActivity.generatedComponent()).inject(
                            UnsafeCasts.<MainActivity>unsafeCast(hiltBaseActivity));
                }
            }
        }
    }
}
