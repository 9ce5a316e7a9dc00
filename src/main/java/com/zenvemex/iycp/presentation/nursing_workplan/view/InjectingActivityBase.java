/*
 * Lazily builds one ActivityComponentManager per activity and uses its generated component to
 * inject the NursingWorkplanTaskPanelActivity subclass on the first context-available callback.
 * onCreate attaches the default view-model creation extras to the manager's saved-state holder,
 * and onDestroy clears that holder. The default view-model factory is wrapped through Hilt's
 * DefaultViewModelFactories, with the superclass factory kept as the delegate.
 */
package com.zenvemex.iycp.presentation.nursing_workplan.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import booking.NursingWorkplanTaskPanelActivityComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Injects the activity's dependencies once a context is available.
abstract class InjectingActivityBase extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    /**
     * Guards creation of componentManager; a private object keeps this lock apart from any code
     * that synchronizes on the activity itself.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that a thread which sees a non-null value in the unsynchronized first check also
     * sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null unless attachViewModelExtras finds a GeneratedComponentManager application.
     */
    private SavedStateHandleHolder viewModelComponent;
    /**
     * Set before injection begins, so a repeated callback returns early instead of injecting
     * twice.
     */
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the framework first makes a
     * context available.
     */
    InjectingActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void attachViewModelExtras() {
        // View-model extras are attached only when the application implements
        // GeneratedComponentManager. Otherwise viewModelComponent stays null, which onDestroy
        // checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from building two managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once per instance, under the lock, so an override only has to construct and
     * return a manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (this.injected) return;
        this.injected = true;
        // Calling generatedComponent() also creates the component manager if it does not exist
        // yet; a component of any other type throws ClassCastException here.
        NursingWorkplanTaskPanelActivityComponent injectedActivity = ((NursingWorkplanTaskPanelActivityComponent) generatedComponent());
        // Injection targets this same instance, so it succeeds only when the runtime class is
        // NursingWorkplanTaskPanelActivity.
        NursingWorkplanTaskPanelActivity mainActivity = (NursingWorkplanTaskPanelActivity) UnsafeCasts.unsafeCast(this);
        injectedActivity.inject(mainActivity);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.attachViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.viewModelComponent != null) {
            this.viewModelComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

}
