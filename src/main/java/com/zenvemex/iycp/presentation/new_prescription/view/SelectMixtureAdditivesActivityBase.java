/*
 * Injects the select mixture additives activity at most once and keeps its lazily built activity
 * component manager, directly on top of AppCompatActivity. A listener registered in the
 * constructor calls injectOnce when the context becomes available. injectOnce then injects a
 * SelectMixtureAdditivesActivity using the component from getComponentManager. After
 * super.onCreate, the saved-state holder gets view-model creation extras, onDestroy clears it, and
 * view models use a factory wrapped by DefaultViewModelFactories.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.SelectMixtureAdditivesInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class SelectMixtureAdditivesActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentHolder;

    /**
     * Volatile so a manager published by one thread is seen fully built by another on the unlocked
     * read.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stays true once set, so injectOnce injects at most once per instance.
     */
    private boolean injected = false;


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of the factory DefaultViewModelFactories
        // returns.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    SelectMixtureAdditivesActivityBase() {
        // Runs during construction so injection is wired up before the context becomes available.
        this.registerInjector();
    }

    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SelectMixtureAdditivesActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentHolder() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            // The holder is set only when the application implements GeneratedComponentManager.
            // Otherwise it stays null, and onDestroy checks for that.
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if(componentHolder.isInvalid()) componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Rechecked under componentLock because another thread may have created the manager while
        // this one waited.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        // Throws ClassCastException unless the component implements SelectMixtureAdditivesInjector
        // and this object is a SelectMixtureAdditivesActivity.
        if (!this.injected) {
            this.injected = true;
            ((SelectMixtureAdditivesInjector)this.generatedComponent()).inject((SelectMixtureAdditivesActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.componentHolder != null) {
            this.componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
