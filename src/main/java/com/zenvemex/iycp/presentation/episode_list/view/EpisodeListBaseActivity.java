/*
 * Provides Hilt dependency injection for EpisodeListActivity: the constructor registers a
 * context-available listener that injects the activity once from a lazily built
 * ActivityComponentManager. onCreate prepares the SavedStateHandleHolder with default creation
 * extras when the application is itself a GeneratedComponentManager, and onDestroy clears that
 * holder. ViewModels are created through a factory that wraps the activity's default one.
 */
package com.zenvemex.iycp.presentation.episode_list.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import presentation.shell.BaseSheetActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import episodelist.EpisodeListComponent;

abstract class EpisodeListBaseActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * volatile lets the double-checked read in componentManager see a fully built manager from any
     * thread.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards against a second injection if the context-available callback fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder extrasHolder;

    EpisodeListBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectActivity();
            }
        });
    }

    private void initViewModelExtras() {
        // When the application is not a GeneratedComponentManager, extrasHolder stays null, which
        // is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = componentManager().getSavedStateHandleHolder();

            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Overriding this changes which manager componentManager builds; it is called at most once per
     * instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag is set before injecting, and the cast assumes this instance is an
        // EpisodeListActivity, so any other subclass fails it.
        if (!injected) {
            injected = true;
            ((EpisodeListComponent) generatedComponent()).inject((EpisodeListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's default factory so ViewModels can be supplied by the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
