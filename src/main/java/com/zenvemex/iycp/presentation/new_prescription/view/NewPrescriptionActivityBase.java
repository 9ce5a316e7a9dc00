/*
 * Keeps the new prescription activity's component manager and injects the activity at most once.
 * The constructor registers a context-available listener that calls injectOnce, which gets the
 * component via getComponentManager and injects the concrete NewPrescriptionActivity. onCreate
 * links the saved-state holder to view-model creation extras once the superclass has run.
 * onDestroy clears the holder, and view models use a factory that DefaultViewModelFactories builds
 * around the superclass one.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import app.prescription.presenter.NewPrescriptionInjector;
import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class NewPrescriptionActivityBase extends BaseSheetActivity
        implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentHolder;
    /**
     * Read without the lock on the fast path of getComponentManager; volatile makes the
     * constructed manager visible to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectOnce; it is set before injecting and never cleared.
     */
    private boolean injected = false;

    NewPrescriptionActivityBase() {
        this.registerInjector();
    }

    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                NewPrescriptionActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentHolder() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            // This is set only when the application implements GeneratedComponentManager. Otherwise
            // componentHolder stays null for the activity's whole life.
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ActivityComponentManager getComponentManager() {
        // The check repeats inside the synchronized block because another thread may have built
        // the manager while this one waited for componentLock.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply another manager; because of the locking in
     * getComponentManager it is called at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        // Throws ClassCastException unless the component implements NewPrescriptionInjector and
        // this object is a NewPrescriptionActivity.
        if (!this.injected) {
            this.injected = true;
            ((NewPrescriptionInjector)this.generatedComponent()).inject((NewPrescriptionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
