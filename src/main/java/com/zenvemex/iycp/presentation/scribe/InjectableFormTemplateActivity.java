package com.zenvemex.iycp.presentation.scribe;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.medical.check.TemplateActivityHandler;

import presentation.shell.BaseSheetActivity;

/**
 * Base class that injects ScribeFormTemplateActivity's dependencies once a context is available.
 * It also owns the per-activity component manager.
 */
abstract class InjectableFormTemplateActivity extends BaseSheetActivity implements ea.b_2
{
    private volatile ca.a_2 componentManager;
    private ca.g_2 savedStateHolder;
    private final Object componentLock;
    private boolean injected;

    InjectableFormTemplateActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available and injection runs.
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                InjectableFormTemplateActivity.this.injectFormTemplateActivity();
            }
        });
    }

    private void initSavedStateHolder() {
        // Only when the application implements ea.b_2; otherwise savedStateHolder stays null, and
        // onDestroy checks for that.
        if (this.getApplication() instanceof ea.b_2) {
            this.savedStateHolder = this.getActivityComponentManager().b();
            if (this.savedStateHolder.b()) {
                this.savedStateHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ca.a_2 getActivityComponentManager() {
        // Double-checked locking: the lock allows only one manager to be created. The volatile
        // field makes other threads see the assigned reference.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createActivityComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ca.a_2 createActivityComponentManager() {
        return new ca.a_2(this);
    }

    protected void injectFormTemplateActivity() {
        // The flag keeps injection to one run even if the listener fires again.
        if (!injected) {
            injected = true;
            ((TemplateActivityHandler) this.za()).handle((ScribeFormTemplateActivity) ea.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.initSavedStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final ca.g_2 savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            savedStateHolder.a();
        }
    }

    @Override
    public final Object za() {
        return this.getActivityComponentManager().za();
    }
}
