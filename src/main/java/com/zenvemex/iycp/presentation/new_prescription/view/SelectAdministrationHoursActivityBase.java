package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.SelectAdministrationHoursInjector;

/**
 * Base for SelectPrescriptionAdministrationHoursActivity, built on AppCompatActivity. It injects
 * once through SelectAdministrationHoursInjector and manages the component holder.
 */
abstract class SelectAdministrationHoursActivityBase extends AppCompatActivity implements ea.b_2 {
    private ca.g_2 componentHolder;
    private volatile ca.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    SelectAdministrationHoursActivityBase() {
        // Registering in the constructor puts the listener in place before the context-available
        // callback fires.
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
        if (this.getApplication() instanceof ea.b_2) {
            // The holder is set only when the application implements ea.b_2. If it does not,
            // componentHolder stays null and onDestroy skips the release.
            this.componentHolder = this.getComponentManager().b();
            if(componentHolder.b()) componentHolder.c(this.getDefaultViewModelCreationExtras());
        }
    }

    public final ca.a_2 getComponentManager() {
        // Lazy creation guarded by componentLock. The volatile field ensures a fully built manager
        // is visible to every thread.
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
        // The flag prevents a second context-available callback from injecting again.
        if (!this.injected) {
            this.injected = true;
            ((SelectAdministrationHoursInjector)this.za()).inject((SelectPrescriptionAdministrationHoursActivity) ea.d_2.a(this));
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
        // This is null when initComponentHolder skipped setup, so the holder is released only if
        // it was created.
        if (this.componentHolder != null) {
            this.componentHolder.a();
        }
    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }
}
