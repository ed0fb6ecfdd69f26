/*
 * onAttach wraps the host context with the fragment component, then injects through
 * DataEntryFragmentInjector. getContext, the layout inflater and the default ViewModel factory all
 * go through that component, so Hilt bindings resolve from the fragment. The view is a ComposeView
 * that runs PropertyPager.
 */
package com.misavik.massrofistoreowners.ui.fragments.dataEntry;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.imageupload.ProductPropertiesScreenKt;

import imageupload.DataEntryFragmentInjector;

import kotlin.Unit;

/**
 * The product editor's host: a Hilt fragment, so that the editor's hiltViewModel() finds the
 * DataEntryViewModel through this fragment's component.
 */
public class DataEntryFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper has to exist before injection, because generatedComponent and getContext
        // depend on the fragment being attached with it.
        initializeComponentContext();
        // The flag limits injection to the first attach; a fragment that is detached and attached
        // again is not injected twice.
        if (!injected) {
            injected = true;
            ((DataEntryFragmentInjector) generatedComponent()).injectDataEntryFragment(this);
        }
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is built once from the first base context and kept for later attaches.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach there is no base context, so null is returned instead of
        // the kept wrapper.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /** The editor's screen: a ComposeView showing the product wizard. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView view = new ComposeView(requireContext());
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1, true, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (composer, changed) -> {
            // PropertyPager is called with the composer and a changed value of 0, and Unit is
            // returned so the lambda fits Function2.
            ProductPropertiesScreenKt.PropertyPager(composer, 0);
            return Unit.INSTANCE;
        }));
        return view;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped with the fragment's
        // component, so Hilt-aware views can reach it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentManagerLock builds at most one
        // FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt view models resolve here and other view
        // models fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
