/*
 * Provides the dependency-injection plumbing for MedicalReportActivity. It creates the activity
 * component lazily, injects the activity once, and ties a SavedStateHandleHolder to the activity
 * lifecycle. The constructor registers a context-available listener, and ComponentActivity
 * dispatches that listener inside its onCreate. Injection therefore finishes within
 * super.onCreate, before the subclass uses its fields.
 */
package com.zenvemex.iycp.presentation.medical_report;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.injection.MedicalReportComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import presentation.shell.BaseSheetActivity;

abstract class MedicalReportBaseActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile together with componentLock gives double-checked locking, so only one manager is
     * created even under concurrent first calls.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private SavedStateHandleHolder componentContext;
    /**
     * Guards injectActivity so a repeated context-available event does not inject twice.
     */
    private boolean injected;

    MedicalReportBaseActivity() {
        componentLock = new Object();
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is used only when the application is itself a generated component manager. An
        // invalid holder receives the default ViewModel creation extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentContext = getComponentManager().getSavedStateHandleHolder();
            if (componentContext.isInvalid()) {
                componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((MedicalReportComponent) generatedComponent()).inject((MedicalReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory with the generated ViewModel factories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application check in injectIfNeeded failed, so the holder is cleared
        // only when it was set.
        if (componentContext != null) {
            componentContext.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
