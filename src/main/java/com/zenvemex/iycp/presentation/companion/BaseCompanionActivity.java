/*
 * Sets up Dagger Hilt dependency injection for the companion list screen. A listener registered in
 * the constructor injects the activity once, through a component manager that is created lazily.
 * In onCreate, the activity takes the SavedStateHandleHolder from that manager and gives it the
 * default view-model creation extras if it is invalid; onDestroy clears the holder. View models
 * are also built through Hilt's activity factory. The component manager is shared state created
 * under a lock, so all callers get the same instance.
 */
package com.zenvemex.iycp.presentation.companion;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.companion.CompanionListComponent;

import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseCompanionActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager in getComponentManager3.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentHolder;
    /**
     * Volatile so the unlocked first check in getComponentManager3 sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set by injectActivity so that a second call does not inject the fields again.
     */
    private boolean injected = false;

    BaseCompanionActivity() {
        // The listener fires inside ComponentActivity.onCreate, so a subclass's fields are
        // injected before its own setup after its super call.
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

    private void initComponent() {
        Application app = getApplication();
        // When the application is not a GeneratedComponentManager, no holder is set up and
        // onDestroy skips the release.
        if (!(app instanceof GeneratedComponentManager)) {
            return;
        }
        // An invalid holder gets the default view-model creation extras; a valid one keeps the
        // extras it already has.
        componentHolder = getComponentManager3().getSavedStateHandleHolder();
        if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager3() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager3();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory; getComponentManager3 calls it at most once per instance, under the
     * lock.
     */
    protected ActivityComponentManager createComponentManager3() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (injected) return;
        injected = true;
        // The cast to CompanionListActivity assumes this instance is one; generatedComponent
        // builds the manager on first use.
        CompanionListComponent comp = (CompanionListComponent) generatedComponent();
        comp.inject((CompanionListActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested by this activity go through Hilt's factory, which wraps the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; by then the context listener has already injected the fields.
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initComponent returned early.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager3().generatedComponent();
    }
}
