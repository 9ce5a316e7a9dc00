/*
 * Hooks the activity into a Hilt component and injects its concrete subclass,
 * QisTemplateArticleActivity. The constructor registers a context-available listener, and that
 * listener runs injectMembers during super.onCreate by way of generatedComponent() and the
 * component manager. After that, onCreate fetches the manager's SavedStateHandleHolder and sets
 * the default view-model creation extras on it when it reports invalid; onDestroy clears it. View
 * models are created through Hilt's activity factory, with the default factory as its delegate.
 */
package com.zenvemex.iycp.presentation.qis.plantilla.ui;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.imputation.QisTemplateArticleActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// CHECKSTYLE:OFF
abstract class InjectableQisTemplateArticleActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile because getComponentManager reads it without the lock first and must never see a
     * half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Null when the application is not a GeneratedComponentManager; onDestroy checks for that.
     */
    private SavedStateHandleHolder retainedComponent;
    /**
     * Set before the inject call, so a repeat call of injectMembers does nothing.
     */
    private boolean injected = false;

    InjectableQisTemplateArticleActivity() {
        // Adding the listener in the constructor lets injection finish inside super.onCreate,
        // before the subclass uses its fields.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectMembers();
                    }
                });
    }

    private void initComponent() {
        // The assignment is inside the condition, so it only happens when the application
        // implements GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager
                && (retainedComponent = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            // An invalid holder gets the current default creation extras.
            retainedComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Get the generated component manager
     *
     * @return the lazily created component manager
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that only one manager is ever stored.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Create the generated component manager. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((QisTemplateArticleActivityComponent) generatedComponent())
                    .inject((QisTemplateArticleActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate, by which point injection has run and the manager is in
        // place.
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponent != null) {
            retainedComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
