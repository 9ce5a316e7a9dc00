package com.zenvemex.iycp.presentation.new_petition.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.petition.SelectedElementsCallback;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.checks.b_2;
import presentation.shell.BaseSheetActivity;

/**
 * Base for the selected-petition screen. Injection runs once, from the context-available callback.
 * The component manager is created lazily and at most once per instance.
 */
abstract class SelectedPetitionActivityBase extends BaseSheetActivity implements b_2 {
    /**
     * Must stay volatile: the double-checked read in getComponentManager relies on it to see an
     * instance published by another thread.
     */
    private volatile ca.a_2 componentManager;

    /**
     * A private lock, so no outside code can synchronize on it and stall creation.
     */
    private final Object componentLock = new Object();

    private ca.g_2 lifecycleHelper;

    /**
     * Guards inject() so a second context-available callback does nothing.
     */
    private boolean injectionDone = false;

    SelectedPetitionActivityBase() {
        super();
        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context availability.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Does nothing unless the application object also implements b_2. lifecycleHelper then stays
     * null, which onDestroy checks for.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof b_2) {
            lifecycleHelper = getComponentManager().b();
            if (lifecycleHelper.b()) {
                lifecycleHelper.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }

    /**
     * Double-checked locking. The unsynchronized read skips the lock once the field is set, and
     * the second check stops two threads each creating one.
     */
    public final ca.a_2 getComponentManager() {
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
     * Runs under componentLock, and only while no manager exists yet.
     */
    protected ca.a_2 createComponentManager() {
        return new ca.a_2(this);
    }

    /**
     * The flag is set before the callback, so a re-entrant call during onSelectedElements returns
     * at once.
     */
    protected void inject() {
        if (injectionDone) {
            return;
        }
        injectionDone = true;
        ((SelectedElementsCallback) za()).onSelectedElements((SelectedPetitionElementsActivity) ea.d_2.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, by which point the context-available listener has already
        // injected.
        injectIfNeeded();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement b_2.
        if (lifecycleHelper != null) {
            lifecycleHelper.a();
        }
    }
}
