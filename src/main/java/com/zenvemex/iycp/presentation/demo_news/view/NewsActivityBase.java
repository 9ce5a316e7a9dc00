/*
 * Base class that injects NewsActivity through Hilt: a listener registered in the constructor runs
 * inject when the context becomes available, which casts the lazily created component to
 * NewsActivityComponent and injects the activity once. onCreate sets up the saved-state holder
 * only when the application implements Supplier, and onDestroy clears it if it was set.
 */
package com.zenvemex.iycp.presentation.demo_news.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.injection.NewsActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injects the dependencies of {@link NewsActivity} once a context is available.
 */
abstract class NewsActivityBase extends AppCompatActivity implements Supplier {

    /**
     * Volatile so that the manager built under the lock in getComponentManager is seen fully
     * formed by other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private SavedStateHandleHolder lifecycleHelper;

    NewsActivityBase() {
        registerContextListener();
    }

    /**
     * The listener fires during ComponentActivity's onCreate, so NewsActivity's fields are ready
     * once its super.onCreate call returns.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked lazy creation: the outer check avoids locking once the manager exists, and
     * the inner one stops a second creation by a thread that waited on the lock.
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
     * The flag is set before the component call, so repeat invocations never inject twice.
     */
    protected void inject() {
        if (!(injected)) {
            injected = true;
            ((NewsActivityComponent) supply()).inject((NewsActivity) Identity.identity(this));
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
     * Without a Supplier application the holder stays null, which is why onDestroy checks it
     * before clearing.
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
