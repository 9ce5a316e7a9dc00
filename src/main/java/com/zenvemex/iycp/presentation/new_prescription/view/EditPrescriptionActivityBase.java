/*
 * Injects the edit prescription activity at most once and holds its per-activity component. The
 * constructor registers a context-available listener that calls injectOnce. injectOnce fetches the
 * component through getComponentManager and injects into the concrete subclass. After
 * super.onCreate, the saved-state holder is given view-model creation extras. onDestroy clears the
 * holder, and the default view-model factory is wrapped by DefaultViewModelFactories.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.EditPrescriptionInjector;
import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class EditPrescriptionActivityBase extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentHolder;
    /**
     * Volatile so that any thread reading a non-null manager also sees it fully constructed.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the inject call and never reset, so later context-available events skip
     * injection.
     */
    private boolean injected = false;

    EditPrescriptionActivityBase() {
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available.
        this.registerInjector();
    }

    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                EditPrescriptionActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentHolder() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            // This is set up only when the application implements GeneratedComponentManager.
            // Otherwise componentHolder stays null and onDestroy skips it.
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if(componentHolder.isInvalid()) componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read avoids the lock once the manager exists, and
        // the recheck under componentLock stops two threads that both saw null from creating two
        // managers.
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
        // Both casts assume the component implements EditPrescriptionInjector and this object is
        // an EditPrescriptionActivity; otherwise the call fails with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((EditPrescriptionInjector)this.generatedComponent()).inject((EditPrescriptionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        if(this.componentHolder != null) this.componentHolder.clear();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
