/*
 * Provides dependency injection for EntranceExitRegistrationActivity through a Hilt
 * ActivityComponentManager. A context-available listener registered in the constructor performs a
 * single injection as soon as the context exists, so the subclass can use its injected fields
 * right after super.onCreate. One lazily created component manager serves injection,
 * generatedComponent and the SavedStateHandleHolder set up in onCreate, and that holder is cleared
 * in onDestroy.
 */
package com.zenvemex.iycp.presentation.entrance_exit_registration;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.navigation.RegistrationInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class EntranceExitActivityBase extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes injection idempotent when the context listener fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder componentHolder;

    EntranceExitActivityBase() {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default ViewModel creation through Hilt's activity factory, keeping the platform
        // factory as the fallback it wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // The volatile read outside the lock keeps the common path lock-free; the second null
            // check inside the lock prevents two managers being built by racing threads.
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
        // Marked before injecting; the cast requires this instance to be an
        // EntranceExitRegistrationActivity.
        if (!injected) {
            injected = true;
            ((RegistrationInjector) generatedComponent())
                    .inject((EntranceExitRegistrationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    private void setupViewModelComponent() {
        // Skips the saved-state setup when the application is not a generated component manager,
        // leaving componentHolder null for onDestroy's check.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        componentHolder = getComponentManager().getSavedStateHandleHolder();
        // Extras are installed only on an invalid holder so an already valid one is not
        // overwritten.
        if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager()
                .generatedComponent();
    }
}
