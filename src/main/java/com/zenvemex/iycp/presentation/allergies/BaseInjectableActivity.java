package com.zenvemex.iycp.presentation.allergies;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.allergies.AllergiesInjector;

import viewmodel.ViewModelFactories;

import components.ComponentManager;
import components.ComponentHolder;

import app.checks.Identity;
import app.checks.Supplier;

import contextaware.ContextListener;

/**
 * Base activity that injects the allergies activity from the application's component as soon as a
 * context is available.
 */
abstract class BaseInjectableActivity extends AppCompatActivity implements Supplier {
    private volatile ComponentManager componentManager;
    private ComponentHolder lifecycleHelper;
    // Lock for component manager retrieval
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseInjectableActivity() {
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                // androidx dispatches this inside super.onCreate, so injected fields are set
                // before initComponentViewModel and subclass setup run.
                BaseInjectableActivity.this.inject();
            }
        });
    }

    private void initComponentViewModel() {
        // Attaches only when the application supplies components. Otherwise lifecycleHelper stays
        // null and onDestroy skips detach.
        if (getApplication() instanceof Supplier) {

            ComponentManager manager = getComponentManager();
            lifecycleHelper = manager.getHolder();

            if (lifecycleHelper.needsAttach()) {
                lifecycleHelper.attach(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Retrieves the component from the component manager.*/
    @Override
    public final Object supply() {
        return getComponentManager().supply();
    }

    /**
     * Returns the componentManager if there is one, or creates one if not.
     */
    public final ComponentManager getComponentManager() {
        // Double-checked locking; the volatile field makes the manager created by one thread
        // visible to the others.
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
     * Returns a newly created ComponentManager.
     */
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /** Injects this activity once. */
    protected void inject() {
        // The flag is set before injecting, so a repeated context callback never injects twice.
        // supply() must return an AllergiesInjector and this must be an AllergiesActivity.
        if (!injected) {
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
            lifecycleHelper.detach();
        }
    }

}
