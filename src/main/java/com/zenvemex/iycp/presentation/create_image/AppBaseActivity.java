/*
 * Provides Hilt dependency injection for ImageViewActivity. The constructor registers a context
 * listener, so inject runs inside super.onCreate when the context becomes available, and the
 * subclass's fields are filled before the rest of its onCreate runs. One lazily created
 * ActivityComponentManager backs inject, generatedComponent and injectIfNeeded. injectIfNeeded
 * gives the SavedStateHandleHolder the default view model creation extras, and onDestroy clears
 * that holder.
 */
package com.zenvemex.iycp.presentation.create_image;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.camera.ImageViewInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class AppBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Taken only while componentManager is first created; later calls read the field without
     * locking.
     */
    private final Object componentLock = new Object();
    /**
     * volatile so the unlocked first check in getComponentManager sees a fully built manager that
     * another thread wrote.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before the injection call, so a second context-available callback on the same instance
     * does nothing.
     */
    private boolean injected = false;
    private SavedStateHandleHolder binder;

    private class ContextListener implements OnContextAvailableListener {
        @Override
        public void onContextAvailable(Context context) {
            AppBaseActivity.this.inject();
        }
    }

    AppBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextListener());
    }

    private void injectIfNeeded() {
        // Only when the application implements GeneratedComponentManager. Otherwise binder stays
        // null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.binder = getComponentManager().getSavedStateHandleHolder();
            // Only a holder that reports itself invalid receives the extras, so a holder that
            // already has them keeps them.
            if (this.binder.isInvalid()) {
                this.binder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models requested here go through Hilt's activity
        // factory, with the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the outer check avoids a lock on every call, and the inner check
     * stops two threads that both saw null from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Override point for a different manager; getComponentManager calls it at most once per
     * instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Injects at most once per instance. The cast requires UnsafeCasts.unsafeCast(this) to
        // yield an ImageViewActivity and throws otherwise.
        if (!this.injected) {
            this.injected = true;
            ((ImageViewInjector) generatedComponent()).inject((ImageViewActivity) UnsafeCasts.unsafeCast(this));
        }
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

    /**
     * The first call may create the manager as a side effect.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
