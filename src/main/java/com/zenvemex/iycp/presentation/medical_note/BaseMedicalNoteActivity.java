/*
 * Performs dependency injection for the medical note screen through Hilt's generated component
 * classes. The constructor registers a context-available listener, which injects the activity once
 * through a lazily built ActivityComponentManager. onCreate then attaches the saved-state holder,
 * and onDestroy clears it. generatedComponent and the view-model factory both go through that same
 * component manager.
 */
package com.zenvemex.iycp.presentation.medical_note;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.injection.MedicalNoteInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseMedicalNoteActivity extends BaseSheetActivity implements GeneratedComponentManager<Object>
{
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private SavedStateHandleHolder componentHolder;
    /**
     * Guards injectActivity so that a second context-available callback does not inject the fields
     * again.
     */
    private boolean injected = false;

    BaseMedicalNoteActivity() {
        this.componentManagerLock = new Object();
        this.registerContextListener();
    }

    private void registerContextListener()
    {
        // The androidx ComponentActivity dispatches this during its own onCreate, so injected
        // fields are already set when MedicalNoteActivity's onCreate body reads them.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                BaseMedicalNoteActivity.this.injectActivity();
            }
        });
    }
    
    /**
     * Runs only when the Application implements GeneratedComponentManager. Otherwise
     * componentHolder stays null and onDestroy skips it.
     */
    private void injectIfNeeded() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            final SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
            this.componentHolder = holder;
            // Extras are attached only when the holder reports itself invalid; a valid holder
            // keeps what it already has.
            if (holder.isInvalid()) {
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
    
    public final ActivityComponentManager getComponentManager() {
        // The unlocked check avoids synchronizing on every call, and the second check under the
        // lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
    
    protected void injectActivity() {
        if (!this.injected) {
            // The flag is set before the injector call, so a re-entrant call during injection
            // returns without injecting twice.
            this.injected = true;
            ((MedicalNoteInjector)this.generatedComponent()).injectMedicalNoteActivity((MedicalNoteActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which it uses for view models it
        // does not create itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.injectIfNeeded();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when the Application is not a GeneratedComponentManager, because
        // injectIfNeeded then never assigns it.
        if (this.componentHolder != null) {
            this.componentHolder.clear();
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
