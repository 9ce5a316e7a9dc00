/*
 * Base activity that injects QisOCRSelectedItem's dependencies with Hilt and provides its
 * ViewModel factory. A context-available listener added in the constructor calls inject() before
 * the subclass's onCreate body runs. inject() gets the SelectedItemComponent from a component
 * manager that is created lazily under a lock. onCreate sets up the saved-state holder and
 * onDestroy releases it.
 */
package com.zenvemex.iycp.presentation.qis;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import di.SelectedItemComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class SelectedItemActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder savedStateHolder;

    /**
     * The lock and the volatile reference let getComponentManager create the manager at most once
     * across threads.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Prevents a second injection into the same instance if the listener is triggered again.
     */
    private boolean injected = false;

    SelectedItemActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Only runs when the application implements GeneratedComponentManager. Otherwise
     * savedStateHolder stays null and onDestroy skips it.
     */
    private void setupComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Hands ViewModel creation to Hilt's activity factory, with the platform factory as the
     * fallback.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner one stops a second creation by a racing thread.
     */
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

    /**
     * Overridable hook for supplying the manager; it is invoked only from inside the locked block.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The unchecked cast requires this instance to be a QisOCRSelectedItem.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SelectedItemComponent) generatedComponent()).inject((QisOCRSelectedItem) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when injection has already happened through the context
        // listener.
        setupComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
