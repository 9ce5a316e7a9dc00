package com.zenvemex.iycp.presentation.create_image;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.camera.CameraActionsInjector;

import presentation.shell.BaseSheetActivity;

/**
 * Injection base for CameraActionsActivity. Fields are injected when the context becomes
 * available, which happens inside super.onCreate, before any subclass onCreate body runs.
 */
abstract class InjectableActivity extends BaseSheetActivity implements ea.b_2 {
    private final Object componentLock5 = new Object();
    /**
     * volatile plus the lock give double-checked lazy creation, so each activity gets exactly one
     * manager.
     */
    private volatile ca.a_2 componentManager5;
    private boolean injected5 = false;
    private ca.g_2 binder;

    private class ContextListener implements OnContextAvailableListener {
        @Override
        public void onContextAvailable(Context context) {
            InjectableActivity.this.inject();
        }
    }

    InjectableActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextListener());
    }

    private void injectIfNeeded() {
        // Only when the application implements ea.b_2. Otherwise binder stays null and onDestroy
        // skips it.
        if (getApplication() instanceof ea.b_2) {
            this.binder = getComponentManager6().b();
            if (this.binder.b()) {
                this.binder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ca.a_2 getComponentManager6() {
        if (this.componentManager5 == null) {
            synchronized (this.componentLock5) {
                if (this.componentManager5 == null) {
                    this.componentManager5 = createComponentManager6();
                }
            }
        }
        return this.componentManager5;
    }

    protected ca.a_2 createComponentManager6() {
        return new ca.a_2(this);
    }

    protected void inject() {
        // Injects at most once per instance. The cast requires ea.d_2.a(this) to yield a
        // CameraActionsActivity and throws otherwise.
        if (!this.injected5) {
            this.injected5 = true;
            ((CameraActionsInjector) za()).inject((CameraActionsActivity) ea.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application did not implement ea.b_2.
        if (this.binder != null) {
            this.binder.a();
        }
    }

    @Override
    public final Object za() {
        return getComponentManager6().za();
    }
}
