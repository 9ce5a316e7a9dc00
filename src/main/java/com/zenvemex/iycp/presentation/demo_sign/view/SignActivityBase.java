/*
 * Provides dependency injection for SignActivity through a Hilt ActivityComponentManager. The
 * constructor registers a context-available listener, so injection runs once when the activity's
 * context is ready, ahead of the subclass's own onCreate code that reads injected fields. The
 * component manager is created lazily and shared by injection, generatedComponent and the
 * saved-state setup in onCreate; the SavedStateHandleHolder obtained there is cleared again in
 * onDestroy.
 */
package com.zenvemex.iycp.presentation.demo_sign.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class SignActivityBase extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stops a second inject call if the context listener fires more than once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHolder;

    SignActivityBase() {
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
        // Wraps the default factory so ViewModels requested by this activity are created through
        // Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field publishes a fully built manager to other
            // threads, and the lock ensures only one manager is ever created.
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
            // The flag is set before injecting; the cast requires this instance to be a
            // SignActivity.
            injected = true;
            ((ActivityInjector) generatedComponent())
                    .inject((SignActivity) UnsafeCasts.unsafeCast(this));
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

        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    private void setupViewModelComponent() {
        // Without an application that exposes a generated component the holder stays null, which
        // is why onDestroy checks for null.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        savedStateHolder = getComponentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid; a valid holder keeps
        // what it already has.
        if (savedStateHolder.isInvalid()) {
            savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager()
                .generatedComponent();
    }
}
