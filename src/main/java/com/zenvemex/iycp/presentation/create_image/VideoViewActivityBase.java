/*
 * Hooks Hilt injection into the activity lifecycle: the constructor registers a context-available
 * listener, and when it fires, inject takes the lazily built component as a VideoActivityBinder
 * and binds this VideoViewActivity. The injected flag limits this to once per instance. onCreate
 * sets up the saved-state holder only when the application also implements Supplier, and onDestroy
 * clears it.
 */
package com.zenvemex.iycp.presentation.create_image;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.camera.VideoActivityBinder;
import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injects the dependencies of {@link VideoViewActivity} once a context is available.
 */
abstract class VideoViewActivityBase extends AppCompatActivity implements Supplier {

    /**
     * Volatile so that the double-checked creation in getComponentManager hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private SavedStateHandleHolder lifecycleHelper;

    VideoViewActivityBase() {
        registerContextListener();
    }

    /**
     * ComponentActivity dispatches context-available listeners inside its onCreate, so the
     * subclass's fields are filled once its super.onCreate call returns and before the rest of its
     * onCreate runs.
     */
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
        // Wraps the default factory in Hilt's activity factory, so view models requested from this
        // activity can receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the manager at most once even under concurrent calls; the second null check inside
     * the lock stops a thread that waited on the lock from building another one.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Only the first call binds; the flag is set before binding, so any later call returns at
     * once.
     */
    protected void inject() {
        if (!(injected)) {
            injected = true;
            ((VideoActivityBinder) supply()).bindActivity((VideoViewActivity) Identity.identity(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLifecycleHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }

    @Override
    public final Object supply() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The holder is fetched only when the application is a Supplier, and it is given the default
     * view-model creation extras only if it reports itself invalid.
     */
    private void initLifecycleHelper() {
        if (getApplication() instanceof Supplier) {
            this.lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
            if (this.lifecycleHelper.isInvalid()) {
                this.lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
