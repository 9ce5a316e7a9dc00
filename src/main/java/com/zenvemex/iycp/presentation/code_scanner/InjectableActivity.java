/*
 * Base activity that wires dependency injection into BarcodeScannerActivity's lifecycle. It
 * creates one ActivityComponentManager lazily and injects members once, as soon as the context
 * becomes available. It also keeps the saved-state holder used by the view-model factory in step
 * with onCreate and onDestroy.
 */
package com.zenvemex.iycp.presentation.code_scanner;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import scanner.BarcodeScannerCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentManagerHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object lock;
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it exists before ComponentActivity's
     * onCreate dispatches the context-available event, which makes injected fields usable right
     * after super.onCreate.
     */
    InjectableActivity() {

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
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        // componentManagerHolder stays null when the application is not a
        // GeneratedComponentManager, and onDestroy then skips clearing it.
        componentManagerHolder = getComponentManager().getSavedStateHandleHolder();
        // A holder that is still invalid receives the default creation extras, so view models
        // built through the factory can read them.
        if (componentManagerHolder.isInvalid()) {
            componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManagerHolder != null) {
            componentManagerHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's activity factory, which wraps the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: componentManager is volatile so a thread that sees it non-null also
     * sees a fully built manager, and the lock lets only one thread create it.
     */
    public final ActivityComponentManager getComponentManager() {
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag keeps injection to at most once per instance, even if this method is reached
        // again.
        if (injected) {
            return;
        }
        injected = true;
        ((BarcodeScannerCallback) generatedComponent()).onBarcodeScanned((BarcodeScannerActivity) UnsafeCasts.unsafeCast(this));
    }
}
