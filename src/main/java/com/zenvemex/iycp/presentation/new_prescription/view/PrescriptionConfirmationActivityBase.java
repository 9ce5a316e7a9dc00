/*
 * Gives the prescription confirmation activity a lazily built activity component and injects the
 * activity when its context becomes available. The constructor adds the listener. injectOnce casts
 * the component from generatedComponent to PrescriptionConfirmationInjector and injects the
 * subclass. onCreate hands the saved-state holder its view-model extras after super.onCreate, and
 * onDestroy clears the holder after super.onDestroy. getDefaultViewModelProviderFactory wraps the
 * superclass factory.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.PrescriptionConfirmationInjector;
import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class PrescriptionConfirmationActivityBase extends BaseSheetActivity    implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Once true it stays true, so injectOnce runs the inject call at most once per instance.
     */
    private boolean injected = false;

    PrescriptionConfirmationActivityBase() {
        // Adding the listener here means it is present from the first context-available dispatch
        // onward.
        this.registerInjector();
    }

    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PrescriptionConfirmationActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentHolder() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            // This is created only when the application implements GeneratedComponentManager. If it
            // does not, componentHolder stays null and onDestroy skips the release.
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked null check keeps later calls cheap, and the second check under
        // componentLock stops two racing threads from each creating a manager.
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
        // Requires the component to implement PrescriptionConfirmationInjector and this object to
        // be a PrescriptionConfirmationActivity, or a ClassCastException follows.
        if (!this.injected) {
            this.injected = true;
            ((PrescriptionConfirmationInjector)this.generatedComponent()).inject((PrescriptionConfirmationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories.getActivityFactory as its
        // delegate and returns the wrapping factory.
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
