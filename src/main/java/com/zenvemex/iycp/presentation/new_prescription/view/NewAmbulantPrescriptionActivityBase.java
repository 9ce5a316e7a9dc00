/*
 * Injects the new ambulant prescription activity at most once and keeps its activity-scoped
 * component manager, which is created lazily. A listener added in the constructor runs injectOnce
 * when the context becomes available. injectOnce pulls the component from getComponentManager and
 * injects the subclass. After super.onCreate, the saved-state holder receives the default
 * view-model creation extras if it reports itself invalid, and onDestroy clears it afterwards.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.NewAmbulantPrescriptionInjector;
import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class NewAmbulantPrescriptionActivityBase extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped to true before the inject call, so a second context-available event does not inject
     * again.
     */
    private boolean injected = false;

    NewAmbulantPrescriptionActivityBase() {
        // Done in the constructor so injection is hooked up before any context-available dispatch.
        this.registerInjector();
    }

    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                NewAmbulantPrescriptionActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentHolder() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            // The holder is created only when the application implements GeneratedComponentManager.
            // If it does not, the field stays null and onDestroy does nothing.
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking with componentLock builds at most one manager even if two threads
        // race here, and reads after creation take no lock.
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
        // Expects the component to implement NewAmbulantPrescriptionInjector and the instance to
        // be a NewAmbulantPrescriptionActivity; either mismatch throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((NewAmbulantPrescriptionInjector)this.generatedComponent()).inject((NewAmbulantPrescriptionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories as the delegate, so the
        // returned factory wraps it instead of replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
