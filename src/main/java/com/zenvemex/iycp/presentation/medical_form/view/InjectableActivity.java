package com.zenvemex.iycp.presentation.medical_form.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.form.adapter.ProcessCallback;
import presentation.shell.BaseSheetActivity;

/**
 * Base activity that creates its component lazily, at most once. Injection runs from a
 * context-available listener registered in the constructor.
 */
abstract class InjectableActivity extends BaseSheetActivity implements ea.b_2 {

    private volatile ca.a_2 generatedComponent;

    private final Object componentLock = new Object();

    private ca.g_2 componentHolder;

    private boolean injectionDone = false;

    private void injectIfNeeded() {
        // Only done when the application itself implements ea.b_2; otherwise componentHolder stays
        // null.
        if (getApplication() instanceof ea.b_2) {
            componentHolder = getGeneratedComponent().b();
            if (componentHolder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ca.a_2 getGeneratedComponent() {
        // Double-checked locking: the field is volatile, so a thread that reads a non-null value
        // sees a fully built component. The lock ensures createComponent runs at most once.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    protected ca.a_2 createComponent() {
        return new ca.a_2(this);
    }

    protected void inject() {
        // Makes inject() run once even if the context-available listener fires again.
        if (injectionDone == false) {
            injectionDone = true;
            ProcessCallback processCallback = ((ProcessCallback) za());
            processCallback.onProcessOpened(
                    ((AssociatedProcessActivity) ea.d_2.a(this)));
        }
    }

    private void registerContextListener() {
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    InjectableActivity() {
        registerContextListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application check in injectIfNeeded failed.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    @Override
    public final Object za() {
        return getGeneratedComponent().za();
    }
}
