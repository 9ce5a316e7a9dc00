/*
 * Gives CameraActionsActivity Hilt injection on top of BaseSheetActivity. The constructor
 * registers a context listener, and when the context becomes available during super.onCreate,
 * inject fills the activity from the generated component. One manager, built on demand, backs
 * inject, generatedComponent and the SavedStateHandleHolder setup in onCreate. onDestroy clears
 * that holder.
 */
package com.zenvemex.iycp.presentation.create_image;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.camera.CameraActionsInjector;

import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    /**
     * Held only while componentManager5 is first created.
     */
    private final Object componentLock5 = new Object();
    /**
     * volatile so that the unlocked check in getComponentManager6 sees a finished manager written
     * by another thread.
     */
    private volatile ActivityComponentManager componentManager5;
    /**
     * Set true before injecting, so a repeated context callback is ignored.
     */
    private boolean injected5 = false;
    private SavedStateHandleHolder binder;

    private class ContextListener implements OnContextAvailableListener {
        @Override
        public void onContextAvailable(Context context) {
            InjectableActivity.this.inject();
        }
    }

    InjectableActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextListener());
    }

    private void injectIfNeeded() {
        // Only when the application implements GeneratedComponentManager. Otherwise binder stays
        // null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.binder = getComponentManager6().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras.
            if (this.binder.isInvalid()) {
                this.binder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Checked once without the lock and again inside it, so at most one manager is created per
     * instance.
     */
    public final ActivityComponentManager getComponentManager6() {
        if (this.componentManager5 == null) {
            synchronized (this.componentLock5) {
                if (this.componentManager5 == null) {
                    this.componentManager5 = createComponentManager6();
                }
            }
        }
        return this.componentManager5;
    }

    /**
     * Override point for a different manager; getComponentManager6 calls it once.
     */
    protected ActivityComponentManager createComponentManager6() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Injects at most once per instance. The cast requires UnsafeCasts.unsafeCast(this) to
        // yield a CameraActionsActivity and throws otherwise.
        if (!this.injected5) {
            this.injected5 = true;
            ((CameraActionsInjector) generatedComponent()).inject((CameraActionsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through Hilt's activity factory, with the inherited factory
        // as its delegate.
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
        // Null when the application did not implement GeneratedComponentManager.
        if (this.binder != null) {
            this.binder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call may create the manager.
        return getComponentManager6().generatedComponent();
    }
}
