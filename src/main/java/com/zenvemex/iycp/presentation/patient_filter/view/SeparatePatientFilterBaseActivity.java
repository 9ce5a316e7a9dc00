/*
 * Base activity that lazily creates a component manager and exposes its component through supply.
 * It injects the subclass once, when the context becomes available, by casting the component to
 * SeparateListListener and calling onElementsSeparated with this activity. The saved-state holder
 * is linked in onCreate only when the application implements Supplier, and it is cleared in
 * onDestroy. The subclass must be a SeparateListOfPatientFilterByElementsActivity for the cast in
 * inject to succeed.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.view.SeparateListListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class SeparatePatientFilterBaseActivity extends AppCompatActivity implements Supplier {
    /**
     * Read without the lock in getComponentManager, so volatile is needed for other threads to see
     * a fully set reference.
     */
    private volatile ActivityComponentManager generatedComponent;
    private final Object lock = new Object();
    private SavedStateHandleHolder componentManager;
    private boolean injected = false;

    SeparatePatientFilterBaseActivity() {
        // Registered in the constructor so that inject runs during super.onCreate, as soon as the
        // context is available.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initComponentManager() {
        // Skipped when the application does not implement Supplier, which leaves componentManager
        // null so onDestroy does nothing. Extras are set only on an invalid holder.
        if(getApplication() instanceof Supplier) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponentManager();
                }
            }
        }
        return generatedComponent;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the call, so later context callbacks skip injection.
        if (!injected) {
            injected = true;
            ((SeparateListListener) supply()).onElementsSeparated((SeparateListOfPatientFilterByElementsActivity) Identity.identity(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(componentManager!=null) componentManager.clear();
    }

    @Override
    public final Object supply() {
        return getComponentManager().generatedComponent();
    }
}
