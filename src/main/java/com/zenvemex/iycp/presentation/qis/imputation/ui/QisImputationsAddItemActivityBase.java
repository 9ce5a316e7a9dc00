/*
 * Hooks Hilt dependency injection into the add-item activity. A context-available listener
 * registered in the constructor runs injectOnce, which gets the component from a lazily built
 * ActivityComponentManager and injects the QisImputationsAddItemActivity subclass.
 * ComponentActivity fires that callback at the start of its onCreate, so the fields are ready once
 * super.onCreate returns to a subclass. onCreate then fetches the manager's SavedStateHandleHolder
 * and gives it creation extras if it reports invalid, and onDestroy clears it.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import imputation.QisImputationsAddItemActivityComponent;

abstract class QisImputationsAddItemActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * getComponentManager builds this at most once per activity. It is volatile so the read
     * outside the lock never sees a partly published reference.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Monitor used only for the double-checked creation of componentManager.
     */
    private final Object lock = new Object();
    /**
     * injectOnce sets this before it injects, so injection happens once even if the context
     * callback fires again.
     */
    private boolean injected = false;

    QisImputationsAddItemActivityBase() {
        // Registered during construction, so injection is driven by the first context-available
        // callback.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    private void injectIfNeeded() {
        // Skipped when the application does not manage a component. In that case contextHolder
        // stays null and onDestroy clears nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            contextHolder = holder;
            // An invalid holder gets this activity's default view-model creation extras, and a
            // valid one is kept unchanged.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Wraps the inherited factory in Hilt's activity-level factory, so view models that Hilt
     * provides resolve through the default provider.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check spares the lock after creation. The locked check prevents a second
        // manager when two threads race.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the ActivityComponentManager.
     *
     * <p>Subclasses can override this method to provide another ActivityComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before the injection call, so a failed injection is not attempted
            // again by a later callback.
            injected = true;
            ((QisImputationsAddItemActivityComponent) generatedComponent()).injectQisImputationsAddItemActivity(UnsafeCasts.<QisImputationsAddItemActivity>unsafeCast(this));
        }
    }

    private SavedStateHandleHolder contextHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied into a local before the null test. It is null if onCreate found no
        // component-managing application.
        SavedStateHandleHolder holder = contextHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
