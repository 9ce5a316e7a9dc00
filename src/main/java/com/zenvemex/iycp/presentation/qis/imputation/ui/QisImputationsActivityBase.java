/*
 * Hooks Hilt dependency injection into the imputations activity. The constructor registers a
 * context-available listener that calls injectOnce, which gets the component from a lazily built
 * ActivityComponentManager and injects the QisImputationsActivity subclass. onCreate then takes
 * the manager's SavedStateHandleHolder and fills it with creation extras when it reports invalid.
 * onDestroy clears that holder. getComponentManager, generatedComponent and injectIfNeeded all go
 * through the one manager instance held in componentManager.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import imputation.QisImputationsActivityComponent;
import presentation.shell.BaseSheetActivity;

abstract class QisImputationsActivityBase extends BaseSheetActivity implements GeneratedComponentManager<Object> {

    /**
     * getComponentManager builds this at most once per activity. It is volatile so that the
     * unlocked read in that method never sees a half-published reference.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Monitor used only for the double-checked creation of componentManager.
     */
    private final Object lock = new Object();
    /**
     * injectOnce sets this before it injects, so a repeated context-available callback leaves the
     * injected fields alone.
     */
    private boolean injected = false;

    QisImputationsActivityBase() {
        // Registered during construction, so the first context-available callback triggers
        // injection rather than any later lifecycle step.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    private void injectIfNeeded() {
        // Acts only when the application itself manages a component. Otherwise contextHolder stays
        // null and onDestroy has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            contextHolder = holder;
            // An invalid holder is given this activity's default view-model creation extras. A
            // holder that is already valid is left as it is.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked test skips the lock once the manager exists. The locked test stops two
        // racing threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the ActivityComponentManager.
     *
     * <p>Subclasses can override this method to provide another ActivityComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        // The flag is set before the injection call, so a callback that arrives later never
        // retries, even if that call threw.
        if (!injected) {
            injected = true;
            ((QisImputationsActivityComponent) generatedComponent()).injectQisImputationsActivity(UnsafeCasts.<QisImputationsActivity>unsafeCast(this));
        }
    }


    /**
     * Wraps the inherited factory in Hilt's activity-level factory, so view models that Hilt
     * provides can be created through the default provider.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private SavedStateHandleHolder contextHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied into a local before the null test. It is null when injectIfNeeded found no
        // component-managing application.
        SavedStateHandleHolder holder = contextHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
