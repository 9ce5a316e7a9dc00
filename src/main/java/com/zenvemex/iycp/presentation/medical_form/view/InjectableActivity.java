/*
 * Provides a base activity that sets up dependency injection for its subclasses. A single
 * ActivityComponentManager is created lazily and shared, with a lock so only one is built. The
 * constructor registers a context-available listener whose inject() hands this activity to the
 * generated component once. After super.onCreate, the activity takes the component's
 * SavedStateHandleHolder when the application is itself a GeneratedComponentManager, and clears it
 * in onDestroy.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.form.adapter.ProcessCallback;
import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check in getGeneratedComponent sees a fully built
     * manager published by another thread.
     */
    private volatile ActivityComponentManager generatedComponent;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder componentHolder;

    /**
     * Makes inject() run its body at most once, even if the context-available callback fires
     * again.
     */
    private boolean injectionDone = false;

    private void injectIfNeeded() {
        // Only done when the application itself implements GeneratedComponentManager; otherwise
        // componentHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = getGeneratedComponent().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid, so an existing
            // valid holder keeps its current extras.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getGeneratedComponent() {
        // Double-checked locking: the fast path skips the lock once the manager exists, and the
        // second check stops two threads from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Subclasses may override this to supply their own manager; it is called at most once per
     * activity under componentLock.
     */
    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (injectionDone == false) {
            injectionDone = true;
            // generatedComponent() goes through getGeneratedComponent, so the component is created
            // on first use here if it does not exist yet.
            ProcessCallback processCallback = ((ProcessCallback) generatedComponent());
            processCallback.onProcessOpened(
                    ((AssociatedProcessActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through the activity's
        // component.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Registering in the constructor lets the listener be in place before the activity's context
     * is attached and onCreate runs.
     */
    InjectableActivity() {
        registerContextListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // componentHolder stays null when the application is not a GeneratedComponentManager, so
        // clearing is skipped then.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponent().generatedComponent();
    }
}
