/*
 * Base activity that wires Hilt injection into its subclass. The constructor registers an injector
 * that runs once a context is available. componentManager lazily builds one
 * ActivityComponentManager, which generatedComponent and the wrapped ViewModel factory both rely
 * on. onCreate sets up the saved-state holder for ViewModels and onDestroy clears it.
 */
package storeowner.main;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.observers.ActivityInjector;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    public HiltBaseActivity() {
        // Casts this to MainActivity, so any subclass that is not a MainActivity fails here with a
        // ClassCastException.
        addOnContextAvailableListener(new ActivityInjector((MainActivity)this, 1));
    }

    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the volatile field is set, the unlocked first read skips
        // the lock. The second check inside the lock stops two threads from each building a
        // manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        // The holder is fetched only when the application hosts Hilt's component manager;
        // otherwise it stays null and onDestroy skips clearing it.
        if (app instanceof GeneratedComponentManager) {
            savedStateHandleHolder =
                    componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
