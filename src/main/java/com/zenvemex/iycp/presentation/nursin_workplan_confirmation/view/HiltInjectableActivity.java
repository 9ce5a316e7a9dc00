package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import core.WorkPlanTaskConfirmationActivity_GeneratedInjector;

import presentation.shell.BaseSheetActivity;

/**
 * Base activity that injects WorkPlanTaskConfirmationActivity. Injection runs from the
 * context-available listener, which androidx dispatches inside super.onCreate, so injected fields
 * are set before initSavedStateHandles.
 */
abstract class HiltInjectableActivity extends BaseSheetActivity implements ea.b_2 {
    private ca.g_2 savedStateHandleHolder;

    private volatile ca.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltInjectableActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandles() {
        // When the application does not implement ea.b_2, the holder stays null. onDestroy checks
        // for that.
        if (getApplication() instanceof ea.b_2) {
            savedStateHandleHolder = getComponentManager().b();
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ca.a_2 getComponentManager() {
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

    protected ca.a_2 createComponentManager() {
        return new ca.a_2(this);
    }

    protected void inject() {
        // Guards against the context-available listener firing more than once.
        if (!injected) {
            injected = true;
            ((WorkPlanTaskConfirmationActivity_GeneratedInjector) za()).inject((WorkPlanTaskConfirmationActivity) ea.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }
}
