/*
 * Gives PatientListLegendActivity Dagger Hilt field injection and Hilt-aware ViewModel creation.
 * The constructor registers a context-available listener, so injection runs early in activity
 * creation, before the subclass's own onCreate steps. Injection gets the component from a lazily
 * built ActivityComponentManager and calls inject on it. onCreate then attaches the
 * SavedStateHandleHolder, and onDestroy clears it.
 */
package com.zenvemex.iycp.presentation.legend;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import core.PatientListLegendActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import presentation.shell.BaseSheetActivity;

abstract class InjectableLegendActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked lazy creation in getComponentManager hands other threads
     * a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Lets injectActivity run its inject call at most once per instance, even if the listener
     * fires again.
     */
    private boolean injected = false;

    InjectableLegendActivity() {
        super();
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

    private void injectIfNeeded() {
        // Only an application implementing GeneratedComponentManager yields a holder; otherwise
        // holder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            holder = getComponentManager().getSavedStateHandleHolder();

            // Extras are set only on a holder that reports itself invalid, so a holder that is
            // already valid keeps what it has.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Protected so a subclass can supply another manager; getComponentManager calls it at most
     * once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PatientListLegendActivityComponent) generatedComponent())
                    .inject((PatientListLegendActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create this activity's ViewModels, and falls back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    private SavedStateHandleHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(holder != null) holder.clear();
    }

}
