/*
 * Base activity that injects its dependencies once, when its context becomes available. It uses a
 * lazily created ActivityComponentManager whose generated component is cast to AllergiesInjector.
 * The manager also supplies a SavedStateHandleHolder, which onCreate fills with default view-model
 * extras and onDestroy clears. The view-model factory is routed through Hilt's
 * DefaultViewModelFactories.
 */
package com.zenvemex.iycp.presentation.allergies;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.allergies.AllergiesInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.checks.Identity;
import app.checks.Supplier;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class BaseInjectableActivity extends AppCompatActivity implements Supplier {
    /**
     * volatile lets the double-checked creation in getComponentManager publish a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder lifecycleHelper;
    // Lock for component manager retrieval
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so inject runs its body at most once even if the listener
     * fires again.
     */
    private boolean injected = false;

    BaseInjectableActivity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context, which is when inject runs.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseInjectableActivity.this.inject();
            }
        });
    }

    private void initComponentViewModel() {
        // Skipped when the application is not a Supplier, leaving lifecycleHelper null, which
        // onDestroy checks for.
        if (getApplication() instanceof Supplier) {

            ActivityComponentManager manager = getComponentManager();
            lifecycleHelper = manager.getSavedStateHandleHolder();

            if (lifecycleHelper.isInvalid()) {
                lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Retrieves the component from the component manager.*/
    @Override
    public final Object supply() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the componentManager if there is one, or creates one if not.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns a newly created ActivityComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Injects this activity once. */
    protected void inject() {
        if (!injected) {
            // The casts require an AllergiesActivity and an AllergiesInjector component. Either
            // mismatch throws ClassCastException after the flag is already set.
            injected = true;
            ((AllergiesInjector) supply()).injectAllergiesActivity((AllergiesActivity) Identity.identity(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }

}
