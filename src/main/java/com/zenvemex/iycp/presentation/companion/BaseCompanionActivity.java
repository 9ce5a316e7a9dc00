package com.zenvemex.iycp.presentation.companion;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.companion.CompanionListComponent;

import presentation.shell.BaseSheetActivity;

/**
 * Base that injects CompanionListActivity's fields and holds its component lifecycle.
 */
abstract class BaseCompanionActivity extends BaseSheetActivity implements ea.b_2 {
    private final Object componentLock = new Object();
    private ca.g_2 componentHolder;
    private volatile ca.a_2 componentManager;
    private boolean injected = false;

    BaseCompanionActivity() {
        // Registered in the constructor so injection runs once a context is available, inside
        // super.onCreate, before the subclass reads injected fields.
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

    private void initComponent() {
        Application app = getApplication();
        // When the application is not an ea.b_2, no holder is set up and onDestroy skips the
        // release.
        if (!(app instanceof ea.b_2)) {
            return;
        }
        componentHolder = getComponentManager3().b();
        if (componentHolder.b()) {
            componentHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    public final ca.a_2 getComponentManager3() {
        // Double-checked locking. volatile makes the manager visible across threads, and it is
        // created at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager3();
                }
            }
        }
        return componentManager;
    }

    protected ca.a_2 createComponentManager3() {
        return new ca.a_2(this);
    }

    protected void injectActivity() {
        // Injection runs at most once per instance.
        if (injected) return;
        injected = true;
        CompanionListComponent comp = (CompanionListComponent) za();
        // The cast assumes this is a CompanionListActivity; any other subclass throws
        // ClassCastException.
        comp.inject((CompanionListActivity) ea.d_2.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initComponent returned early.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public final Object za() {
        return getComponentManager3().za();
    }
}
