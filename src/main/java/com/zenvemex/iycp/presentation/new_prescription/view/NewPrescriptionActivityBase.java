package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import app.prescription.presenter.NewPrescriptionInjector;
import presentation.shell.BaseSheetActivity;

/**
 * Base for NewPrescriptionActivity. It injects once through NewPrescriptionInjector and ties the
 * component holder to onCreate and onDestroy.
 */
abstract class NewPrescriptionActivityBase extends BaseSheetActivity
        implements ea.b_2 {
    private ca.g_2 componentHolder;
    private volatile ca.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    NewPrescriptionActivityBase() {
        // Registering here, in the constructor, ensures the listener exists before the
        // context-available callback fires.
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
        if (this.getApplication() instanceof ea.b_2) {
            // This is set only when the application implements ea.b_2. Otherwise componentHolder
            // stays null for the activity's whole life.
            this.componentHolder = this.getComponentManager().b();
            if (this.componentHolder.b()) {
                this.componentHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ca.a_2 getComponentManager() {
        // Double-checked locking. The volatile field guarantees a fully built manager to any
        // thread that reads it as non-null.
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
        if (!this.injected) {
            // The flag stops a second context-available callback from re-injecting the activity's
            // fields.
            this.injected = true;
            ((NewPrescriptionInjector)this.za()).inject((NewPrescriptionActivity) ea.d_2.a(this));
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // The holder is null when setup was skipped, so it is released only if it was created.
        if (this.componentHolder != null) {
            this.componentHolder.a();
        }

    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }
}
