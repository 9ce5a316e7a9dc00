package com.zenvemex.iycp.presentation.prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.MedicalPrescriptionActivityInjector;

import presentation.shell.BaseSheetActivity;

abstract class MedicalPrescriptionBaseActivity extends BaseSheetActivity implements ea.b_2 {
    private final Object lock = new Object();
    private ca.g_2 componentHolder;
    private volatile ca.a_2 componentManager;
    private boolean injected = false;

    /**
     * Registered in the constructor so inject() runs as soon as a context is available, before
     * subclass code uses the injected fields.
     */
    MedicalPrescriptionBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MedicalPrescriptionBaseActivity.this.inject();
            }
        });
    }

    private void initComponentHolder() {
        // componentHolder is set only when the application implements ea.b_2. Otherwise it stays
        // null, which onDestroy checks.
        if (getApplication() instanceof ea.b_2) {
            componentHolder = componentManager().b();
            if (componentHolder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily created with double-checked locking
    public final ca.a_2 componentManager() {
        // The volatile field lets a thread that skips the lock see a fully built instance.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ca.a_2 createComponentManager() {
        return new ca.a_2(this);
    }

    protected void inject() {
        // The flag limits injection to one run, even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((MedicalPrescriptionActivityInjector) za()).injectMedicalPrescriptionActivity((MedicalPrescriptionActivity) ea.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // componentHolder is null when initComponentHolder skipped setup.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public final Object za() {
        return componentManager().za();
    }
}
