/*
 * Prepares Hilt dependency injection for MedicalProgressListActivity. The constructor registers a
 * context-available listener that injects the activity once, before the subclass's onCreate code
 * runs. The component manager is created lazily and shared, and onCreate and onDestroy set up and
 * clear the saved-state holder that backs view-model creation.
 */
package com.zenvemex.iycp.presentation.medical_progress;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.progress.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import presentation.shell.BaseSheetActivity;

abstract class MedicalProgressBaseActivity extends BaseSheetActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder componentHolder;
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    MedicalProgressBaseActivity() {
        this.registerContextListener();
    }

    /**
     * AndroidX calls this listener when the activity gets its context, during onCreate and before
     * the subclass's code, so injected fields are ready there.
     */
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MedicalProgressBaseActivity.this.injectActivity();
            }
        });
    }

    private void setupComponent() {
        // Runs only when the application is itself a component manager. An invalid holder gets the
        // default view-model creation extras.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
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

    protected void injectActivity() {
        // The flag limits injection to one time, and the cast means only a
        // MedicalProgressListActivity can be injected.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) this.generatedComponent()).inject((MedicalProgressListActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the holder that onCreate obtained; it is null when the application was not a
        // component manager.
        if (this.componentHolder != null) {
            this.componentHolder.clear();
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
