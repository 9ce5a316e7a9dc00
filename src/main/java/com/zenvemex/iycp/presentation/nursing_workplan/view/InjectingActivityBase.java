package com.zenvemex.iycp.presentation.nursing_workplan.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import booking.RemoteDataSource;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import presentation.shell.BaseSheetActivity;

// Injects the activity's dependencies once a context is available.
abstract class InjectingActivityBase extends BaseSheetActivity implements ea.b_2 {
    /**
     * componentManager is created lazily with double-checked locking. volatile makes the instance
     * written inside the lock visible to reads outside it.
     */
    private final Object componentManagerLock = new Object();
    private volatile ca.a_2 componentManager;
    private ca.g_2 viewModelComponent;
    private boolean injected = false;

    InjectingActivityBase() {
        // ComponentActivity fires context-available listeners inside its onCreate, so the injected
        // fields are set once a subclass's super.onCreate returns.
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void attachViewModelExtras() {
        // View-model extras are attached only when the application implements ea.b_2. Otherwise
        // viewModelComponent stays null, which onDestroy checks for.
        if (getApplication() instanceof ea.b_2) {
            viewModelComponent = getComponentManager().b();
            if (viewModelComponent.b()) {
                viewModelComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ca.a_2 getComponentManager() {
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ca.a_2 createComponentManager() {
        return new ca.a_2(this);
    }

    protected void injectActivity() {
        // The flag keeps injection to a single run even if the listener fires again.
        if (this.injected) return;
        this.injected = true;
        RemoteDataSource injectedActivity = ((RemoteDataSource) za());
        // Only NursingWorkplanTaskPanelActivity can be injected here. Any other subclass fails
        // this cast.
        NursingWorkplanTaskPanelActivity mainActivity = (NursingWorkplanTaskPanelActivity) ea.d_2.a(this);
        injectedActivity.inject(mainActivity);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.attachViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.viewModelComponent != null) {
            this.viewModelComponent.a();
        }
    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }

}
