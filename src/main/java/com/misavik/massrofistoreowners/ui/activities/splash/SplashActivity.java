/*
 * Launcher activity with its own Hilt plumbing: it builds its component manager lazily and
 * registers injection at construction. On creation it reads the API token through a new
 * StoreRepository. It passes true or false straight to the observer's onChanged, with no LiveData
 * in between.
 */
package com.misavik.massrofistoreowners.ui.activities.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.data2.StoreRepository;
import app.ui.observers.ActivityInjector;
import app.ui.observers.UiUpdateObserver;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The launcher: tells whether a saved session exists and hands that to UiUpdateObserver kind 0,
 * which opens MainActivity.
 */
public final class SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public static final int STABLE = 0;

    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SplashActivity() {
        // The listener is registered in the constructor so that injection runs as soon as a
        // context exists, before the rest of onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field and componentLock ensure that at most one
        // manager is created, even if two threads ask at once.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing token gives false. The observer is called once here rather than subscribed, so
        // it gets no later change.
        new UiUpdateObserver(this, 0).onChanged(new StoreRepository(getApplication()).getApiToken() != null);
    }
}
