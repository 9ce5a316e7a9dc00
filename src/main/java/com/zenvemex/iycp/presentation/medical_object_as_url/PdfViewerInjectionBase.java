/*
 * Base activity that wires Hilt injection into PdfViewerActivity's lifecycle. The constructor
 * registers a context-available listener that calls inject. inject runs once per instance and
 * hands this activity to the PdfViewerComponent returned by supply. supply goes through
 * componentManagerHolder, which creates a single ActivityComponentManager lazily. onCreate then
 * fetches that manager's SavedStateHandleHolder when the Application implements Supplier, and
 * onDestroy clears it.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.document.PdfViewerComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import presentation.shell.BaseSheetActivity;

abstract class PdfViewerInjectionBase extends BaseSheetActivity implements Supplier {

    private SavedStateHandleHolder componentLifecycle;
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;

    PdfViewerInjectionBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        // ComponentActivity dispatches this listener inside its onCreate, before the subclass's
        // own onCreate body runs. That means the injected fields are already set when
        // PdfViewerActivity reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        Application app = getApplication();
        // Without a Supplier application no holder is fetched, and onDestroy's null check then
        // skips clearing it.
        if (!(app instanceof Supplier)) return;
        componentLifecycle = componentManagerHolder().getSavedStateHandleHolder();
        if (componentLifecycle.isInvalid()) {
            componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManagerHolder() {
        // Double-checked locking on the volatile field creates the manager only once, even if
        // threads race.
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
        // The flag turns any repeated context callback into a no-op.
        if (injected) return;
        injected = true;
        ((PdfViewerComponent) supply())
                .injectPdfViewerActivity((PdfViewerActivity) Identity.identity(
                        this));
    }

    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }

    @Override
    public final Object supply() {
        return componentManagerHolder().generatedComponent();
    }
}
