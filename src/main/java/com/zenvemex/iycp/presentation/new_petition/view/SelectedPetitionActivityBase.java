/*
 * Hilt base activity that injects the SelectedPetitionElementsActivity subclass once its context
 * is available and keeps the component and SavedStateHandleHolder in step with the activity
 * lifecycle. The constructor registers the injection listener, and inject runs at most once
 * through generatedComponent. onCreate then fetches the saved-state holder, and onDestroy clears
 * it. The component manager is created lazily and shared by generatedComponent and injectIfNeeded.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.petition.SelectedElementsCallback;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import presentation.shell.BaseSheetActivity;

abstract class SelectedPetitionActivityBase extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in getComponentManager hands a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder lifecycleHelper;

    /**
     * Guards inject so that repeated context callbacks do not inject twice.
     */
    private boolean injectionDone = false;

    SelectedPetitionActivityBase() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // Runs inject when androidx reports the context as available during activity creation.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Does nothing unless the application object also implements GeneratedComponentManager.
     * lifecycleHelper then stays null, which onDestroy checks for.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
            // Supplies the default view-model creation extras only when the holder reports itself
            // invalid.
            if (lifecycleHelper.isInvalid()) {
                lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists.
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
        if (injectionDone) {
            return;
        }
        // The flag is set before injecting; the unchecked cast requires the concrete class to be
        // SelectedPetitionElementsActivity and the component to implement
        // SelectedElementsCallback.
        injectionDone = true;
        ((SelectedElementsCallback) generatedComponent()).onSelectedElements((SelectedPetitionElementsActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt-aware view models can be created for this
        // activity.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectIfNeeded();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement GeneratedComponentManager.
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }
}
