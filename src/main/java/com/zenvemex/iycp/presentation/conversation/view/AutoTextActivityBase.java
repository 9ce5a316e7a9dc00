/*
 * Connects the auto-text activity to its Hilt component. A listener registered in the constructor
 * fires once a context is available and hands the activity to the component's AutoTextListener.
 * The ActivityComponentManager is created lazily and then shared by supply and the view-model
 * setup. onCreate prepares a SavedStateHandleHolder, but only when the application implements
 * Supplier, and onDestroy clears it.
 */
package com.zenvemex.iycp.presentation.conversation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import conversation.adapters.AutoTextListener;

abstract class AutoTextActivityBase
        extends AppCompatActivity
        implements Supplier
{

    // A boolean used to ensure the inject() method is only called once, when the first Context is
    // retrieved.
    private boolean injected = false;

    /**
     * The listener is added in the constructor, so injection fires from
     * ComponentActivity.onCreate, before the body of any subclass onCreate runs.
     */
    AutoTextActivityBase()
    {
        addContextListener();
    }

    // Injection runs once a context is available.
    private void addContextListener()
    {
        addOnContextAvailableListener( new OnContextAvailableListener()
        {

            @Override
            public void onContextAvailable( Context context )
            {
                inject();
            }

        } );
    }

    private void initializeViewModel()
    {
        // When the application is not a Supplier, componentHolder stays null, and onDestroy then
        // skips the clear.
        if ( getApplication() instanceof Supplier )
        {
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            // Creation extras are supplied only when the holder reports itself invalid, so a valid
            // holder keeps the extras it already has.
            if ( componentHolder.isInvalid() )
            {
                componentHolder.setExtras( getDefaultViewModelCreationExtras() );
            }
        }
    }

    @Override public ViewModelProvider.Factory
    getDefaultViewModelProviderFactory()
    {
        // Hilt's activity factory wraps the default factory, so view models created through it can
        // receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory() );
    }

    /**
     * The field is volatile so that the unlocked null check in getComponentManager sees a fully
     * built manager. componentLock is used only for that creation.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentHolder;

    public final ActivityComponentManager getComponentManager()
    {
        // This is double-checked locking. The outer check skips the lock once the manager exists,
        // and the inner check stops two racing threads from each building a manager.
        if ( componentManager == null )
            synchronized ( componentLock )
            {
                if ( componentManager == null )
                {
                    componentManager = createComponentManager();
                }
            }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager( this );
    }

    /** Method to inject dependencies in this class. */
    protected void inject()
    {
        if ( !injected )
        {
            // The flag is set before the listener call, so any later or re-entrant inject call
            // does nothing.
            injected = true;
            ( (AutoTextListener) supply() ).onAutoTextActivity( (AutoTextActivity) Identity.identity( this ) );
        }
    }

    @Override protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // This runs after super.onCreate, by which time the context listener has already injected
        // the activity.
        initializeViewModel();
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        if ( this.componentHolder != null )
        {
            this.componentHolder.clear();
        }
    }

    @Override public final Object supply()
    {
        // Each call goes through getComponentManager, so the first supply call also creates the
        // manager.
        return getComponentManager().generatedComponent();
    }

}
