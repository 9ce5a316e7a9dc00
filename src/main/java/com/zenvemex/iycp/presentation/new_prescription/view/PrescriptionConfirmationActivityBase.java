package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.PrescriptionConfirmationInjector;
import presentation.shell.BaseSheetActivity;

/**
 * Base for PrescriptionConfirmationActivity. It injects once when the context is available and
 * ties the component holder to the activity lifecycle.
 */
abstract class PrescriptionConfirmationActivityBase extends BaseSheetActivity    implements ea.b_2 {
    private ca.g_2 componentHolder;
    private volatile ca.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    PrescriptionConfirmationActivityBase() {
        // The listener is added in the constructor so that it is registered before the
        // context-available callback.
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
        if (this.getApplication() instanceof ea.b_2) {
            // This is created only when the application implements ea.b_2. If it does not,
            // componentHolder stays null and onDestroy skips the release.
            this.componentHolder = this.getComponentManager().b();
            if (this.componentHolder.b()) {
                this.componentHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ca.a_2 getComponentManager() {
        // Double-checked locking. Because the field is volatile, no thread can read a partly built
        // manager.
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
            // The flag is set before injecting, so repeated context callbacks never inject twice.
            this.injected = true;
            ((PrescriptionConfirmationInjector)this.za()).inject((PrescriptionConfirmationActivity) ea.d_2.a(this));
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
        // The holder is null when the application check failed in initComponentHolder.
        if (this.componentHolder != null) {
            this.componentHolder.a();
        }

    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }
}
