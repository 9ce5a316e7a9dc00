/*
 * Gives the work-plan confirmation activity its Hilt dependencies. It creates one activity
 * component manager lazily and injects members once, as soon as the activity has a context.
 * onCreate then takes the saved-state handle holder from that same manager, and onDestroy clears
 * it. The default ViewModel factory is wrapped by Hilt's activity factory so that injected
 * ViewModels can be built.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import core.WorkPlanTaskConfirmationActivity_GeneratedInjector;

import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectableActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder savedStateHandleHolder;

    private volatile ActivityComponentManager componentManager;
    /**
     * Guards creation of componentManager. The field is volatile, so a thread that reads it
     * outside the lock sees a fully built manager.
     */
    private final Object componentLock = new Object();
    /**
     * inject() can be reached more than once, for example through the context listener and through
     * a subclass override, and this flag turns every call after the first into a no-op.
     */
    private boolean injected = false;

    HiltInjectableActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Registered from the constructor so that injection runs when the activity's context
        // becomes available during super.onCreate, before subclass code that follows that call
        // reads injected fields.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandles() {
        // When the application does not implement GeneratedComponentManager, the holder stays null.
        // onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid, so a holder that
            // already has extras keeps them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking to fast-path return the already created component manager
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
        if (!injected) {
            // The flag is set before the injector call, so a call made while that injection is
            // still running returns at once.
            injected = true;
            ((WorkPlanTaskConfirmationActivity_GeneratedInjector) generatedComponent()).inject((WorkPlanTaskConfirmationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback and lets Hilt's factory handle the
        // ViewModels it knows about.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when injection through the context listener has already
        // happened.
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // The null check covers an application that is not a GeneratedComponentManager, in
            // which case the holder was never fetched.
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
