/*
 * Injects the form-template activity's dependencies through Hilt's ActivityComponentManager. The
 * constructor registers a context-available listener that injects once. Androidx dispatches that
 * listener during onCreate, so injected fields are set by the time a subclass's call to
 * super.onCreate returns. The component manager is created lazily under a lock and shared by
 * injection, generatedComponent and the saved-state holder, which onCreate fetches and onDestroy
 * clears. The default view-model factory is wrapped so Hilt view models resolve through this
 * activity.
 */
package com.zenvemex.iycp.presentation.scribe;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.medical.check.TemplateActivityHandler;

import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableFormTemplateActivity extends BaseSheetActivity implements GeneratedComponentManager<Object>
{
    /**
     * Written once under componentLock; it is volatile so the unlocked first check in
     * getActivityComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHolder;
    private final Object componentLock;
    /**
     * Guards against a second injection if injectFormTemplateActivity is called again.
     */
    private boolean injected;

    InjectableFormTemplateActivity() {
        this.componentLock = new Object();
        this.injected = false;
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
        // Only when the application implements GeneratedComponentManager; otherwise
        // savedStateHolder stays null, and onDestroy checks for that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHolder = this.getActivityComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHolder.isInvalid()) {
                this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: createActivityComponentManager runs at most once per instance,
        // even if threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createActivityComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectFormTemplateActivity() {
        // The flag is set before handle runs, so a handle that throws is not retried. The explicit
        // cast throws ClassCastException for any subclass other than ScribeFormTemplateActivity.
        if (!injected) {
            injected = true;
            ((TemplateActivityHandler) this.generatedComponent()).handle((ScribeFormTemplateActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory serves the view models it knows and falls back to the superclass
        // factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.initSavedStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read once into a local; the holder is cleared only after super.onDestroy has run.
        final SavedStateHandleHolder savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getActivityComponentManager().generatedComponent();
    }
}
