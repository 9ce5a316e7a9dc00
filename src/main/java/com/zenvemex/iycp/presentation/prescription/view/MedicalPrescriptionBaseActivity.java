/*
 * Injects MedicalPrescriptionActivity's fields through a Hilt component and manages that
 * component's lifetime. The constructor registers a context-available listener, so inject runs
 * once when a context exists and before the activity's onCreate body. inject casts the component
 * from componentManager() to MedicalPrescriptionActivityInjector and hands it this activity. The
 * manager is created lazily under a lock and shared by later calls. onCreate prepares the
 * saved-state holder, and onDestroy clears it when it was set.
 */
package com.zenvemex.iycp.presentation.prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.MedicalPrescriptionActivityInjector;

import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class MedicalPrescriptionBaseActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    private final Object lock = new Object();
    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    /**
     * Makes inject run only once, even if the context listener fires again.
     */
    private boolean injected = false;

    MedicalPrescriptionBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MedicalPrescriptionBaseActivity.this.inject();
            }
        });
    }

    private void initComponentHolder() {
        // componentHolder is set only when the application implements GeneratedComponentManager.
        // Otherwise it stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default view-model creation extras before use.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily created with double-checked locking
    public final ActivityComponentManager componentManager() {
        // The field is volatile, so a reader that skips the lock sees either null or a fully built
        // manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can override this to supply a different manager; it is called at most once per
     * activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MedicalPrescriptionActivityInjector) generatedComponent()).injectMedicalPrescriptionActivity((MedicalPrescriptionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models can be created through the activity's
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point inject has already run from the context
        // listener.
        initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
