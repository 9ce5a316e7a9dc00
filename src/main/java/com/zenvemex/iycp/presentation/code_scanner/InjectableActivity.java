package com.zenvemex.iycp.presentation.code_scanner;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import scanner.BarcodeScannerCallback;

import app.checks.b_2;

/**
 * Base activity that injects its members the first time a context is available and manages the
 * lifetime of the component holder.
 */
abstract class InjectableActivity extends AppCompatActivity implements b_2 {
    private ca.g_2 componentManagerHolder;
    private volatile ca.a_2 componentManager;
    private final Object lock;
    private boolean injected = false;

    InjectableActivity() {

        // lock is created before the listener is registered, because injection goes through
        // getComponentManager, which synchronizes on it.
        this.lock = new Object();
        registerInjection();
    }

    // Members are injected as soon as the context becomes available
    private void registerInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewModelState();
    }

    private void initViewModelState() {
        if (!(getApplication() instanceof b_2)) {
            return;
        }
        // componentManagerHolder stays null when the application is not a b_2, and onDestroy then
        // skips clearing it.
        componentManagerHolder = getComponentManager().b();
        if (componentManagerHolder.b()) {
            componentManagerHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManagerHolder != null) {
            componentManagerHolder.a();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }

    /**
     * Double-checked locking. Because componentManager is volatile, a thread that sees it non-null
     * also sees it fully constructed.
     */
    public final ca.a_2 getComponentManager() {
        if (componentManager == null) {
            Object obj = lock;
            synchronized (obj) {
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

    protected void injectIfNeeded() {
        // The flag makes injection happen once, even if the context-available listener fires
        // again.
        if (injected) {
            return;
        }
        injected = true;
        ((BarcodeScannerCallback) za()).onBarcodeScanned((BarcodeScannerActivity) ea.d_2.a(this));
    }
}
