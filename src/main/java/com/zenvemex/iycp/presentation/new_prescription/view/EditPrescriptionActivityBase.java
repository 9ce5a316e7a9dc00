package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.EditPrescriptionInjector;
import presentation.shell.BaseSheetActivity;

/**
 * Base for EditPrescriptionActivity. It injects once, when the context becomes available, and ties
 * the component holder to onCreate and onDestroy.
 */
abstract class EditPrescriptionActivityBase extends BaseSheetActivity implements ea.b_2 {
    private ca.g_2 componentHolder;
    private volatile ca.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered in the constructor, so it is in place before the activity's
     * context becomes available.
     */
    EditPrescriptionActivityBase() {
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
        if (this.getApplication() instanceof ea.b_2) {
            // This is set up only when the application implements ea.b_2. Otherwise
            // componentHolder stays null and onDestroy skips it.
            this.componentHolder = this.getComponentManager().b();
            if(componentHolder.b()) componentHolder.c(this.getDefaultViewModelCreationExtras());
        }
    }

    public final ca.a_2 getComponentManager() {
        // Double-checked locking. Because the field is volatile, a thread that reads it as
        // non-null also sees the fully built manager.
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
        // The flag keeps a repeated context-available callback from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((EditPrescriptionInjector)this.za()).inject((EditPrescriptionActivity) ea.d_2.a(this));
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
        // This is null when initComponentHolder skipped setup, so the guard is required.
        if(this.componentHolder != null) this.componentHolder.a();
    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }
}
