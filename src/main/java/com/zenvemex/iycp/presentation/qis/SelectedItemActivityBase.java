package com.zenvemex.iycp.presentation.qis;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import di.SelectedItemComponent;

/**
 * Sets up injection for QisOCRSelectedItem. inject() runs from the context-available callback, so
 * injected fields are set before the subclass's onCreate body.
 */
abstract class SelectedItemActivityBase extends AppCompatActivity implements ea.b_2 {

    private ca.g_2 savedStateHolder;

    private final Object componentLock = new Object();
    private volatile ca.a_2 componentManager;
    private boolean injected = false;

    SelectedItemActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Only runs when the application implements ea.b_2. Otherwise savedStateHolder stays null and
     * onDestroy skips it.
     */
    private void setupComponent() {
        if (getApplication() instanceof ea.b_2) {
            savedStateHolder = getComponentManager().b();
            if (savedStateHolder.b()) {
                savedStateHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field plus the lock make sure one instance is created, even when called
     * concurrently.
     */
    public final ca.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /**
     * The flag turns repeated context callbacks into no-ops. The cast means only a
     * QisOCRSelectedItem can extend this base.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SelectedItemComponent) za()).inject((QisOCRSelectedItem) ea.d_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.a();
        }
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }

}
