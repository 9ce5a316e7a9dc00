/*
 * Injects the select administration hours activity at most once and owns its lazily created
 * component manager, building directly on AppCompatActivity. The constructor adds a
 * context-available listener that calls injectOnce. injectOnce gets the component via
 * getComponentManager and injects it into a SelectPrescriptionAdministrationHoursActivity.
 * onCreate gives the saved-state holder view-model extras after the superclass runs, onDestroy
 * clears it, and the default factory is wrapped by DefaultViewModelFactories.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.SelectAdministrationHoursInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class SelectAdministrationHoursActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentHolder;
    /**
     * Volatile so the lock-free read in getComponentManager sees a fully built manager from any
     * thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting and never reset, which keeps repeated context-available events from
     * injecting twice.
     */
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    SelectAdministrationHoursActivityBase() {
        // Registered during construction so the listener is present from the first
        // context-available dispatch.
        this.registerInjector();
    }

    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SelectAdministrationHoursActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentHolder() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            // The holder is set only when the application implements GeneratedComponentManager. If
            // it does not, componentHolder stays null and onDestroy skips the release.
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if(componentHolder.isInvalid()) componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second null check under componentLock keeps two threads that
        // both saw null from creating separate managers.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        // The concrete instance must be a SelectPrescriptionAdministrationHoursActivity and the
        // component a SelectAdministrationHoursInjector, or the casts throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((SelectAdministrationHoursInjector)this.generatedComponent()).inject((SelectPrescriptionAdministrationHoursActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.componentHolder != null) {
            this.componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
