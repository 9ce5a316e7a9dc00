package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.NewAmbulantPrescriptionInjector;
import presentation.shell.BaseSheetActivity;

/**
 * Base for NewAmbulantPrescriptionActivity. It injects once when the context is available and ties
 * the component holder to the activity lifecycle.
 */
abstract class NewAmbulantPrescriptionActivityBase extends BaseSheetActivity implements ea.b_2 {
    private ca.g_2 componentHolder;
    private volatile ca.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    NewAmbulantPrescriptionActivityBase() {
        // The listener is added from the constructor, so it is registered before the
        // context-available callback can fire.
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
        if (this.getApplication() instanceof ea.b_2) {
            // The holder is created only when the application implements ea.b_2. If it does not,
            // the field stays null and onDestroy does nothing.
            this.componentHolder = this.getComponentManager().b();
            if (this.componentHolder.b()) {
                this.componentHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ca.a_2 getComponentManager() {
        // Lazy, double-checked creation. The volatile read lets threads skip the lock once the
        // manager exists.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ca.a_2 createComponentManager() {
        return new ca.a_2(this);
    }

    protected void injectOnce() {
        // The flag is set before injecting, so a repeated callback cannot inject twice.
        if (!this.injected) {
            this.injected = true;
            ((NewAmbulantPrescriptionInjector)this.za()).inject((NewAmbulantPrescriptionActivity) ea.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when the application check failed in initComponentHolder.
        if (this.componentHolder != null) {
            this.componentHolder.a();
        }

    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }
}
