/*
 * Base activity that wires Hilt injection into ConfirmRegistrationInWhiteListActivity. The
 * constructor registers a context-available listener, so field injection runs during
 * super.onCreate, before the subclass's own onCreate body uses the injected fields. onCreate then
 * prepares the SavedStateHandleHolder for view models made through the overridden factory. The
 * component manager is created lazily and reused by generatedComponent, and onDestroy clears the
 * holder.
 */
package com.zenvemex.iycp.presentation.white_list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import whitelist.ConfirmRegistrationInjector;

abstract class ConfirmRegistrationActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * This lock guards only the first creation of componentManager. The volatile field lets the
     * unlocked first read see a fully built manager.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    ConfirmRegistrationActivityBase() {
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

    private void injectIfNeeded() {
        // Only an application that is itself a generated component manager supplies the holder.
        // Otherwise componentHolder stays null, and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid; a valid holder is left
            // as it is.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory, so view models requested from this
        // activity can be created with injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from creating two managers.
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

    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so any later call returns at once. The
            // unsafe cast requires that the only subclass is
            // ConfirmRegistrationInWhiteListActivity; any other subclass fails with
            // ClassCastException.
            injected = true;
            ((ConfirmRegistrationInjector) generatedComponent()).inject((ConfirmRegistrationInWhiteListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs after super.onCreate, by which time the listener has injected and the
        // component manager exists.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // The holder is cleared after the superclass teardown. It is null when the application
            // supplied none.
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
