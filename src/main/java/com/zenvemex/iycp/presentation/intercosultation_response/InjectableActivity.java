/*
 * Base activity that performs Hilt injection for InterconsultationResponseActivity. Its
 * constructor registers a context-available listener, which AndroidX fires during super.onCreate,
 * so injectOnce fills the subclass fields before the subclass's own onCreate code runs.
 * generatedComponent, injectOnce and onCreate all go through one lazily built
 * ActivityComponentManager. onCreate takes that manager's saved-state holder, which onDestroy
 * clears.
 */
package com.zenvemex.iycp.presentation.intercosultation_response;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.inject.InterconsultationEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{

    private SavedStateHandleHolder componentManager;
    private volatile ActivityComponentManager activityComponentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    InjectableActivity() { registerContextListener(); }

    private void registerContextListener()
    {
        addOnContextAvailableListener( new OnContextAvailableListener()
        {

            @Override
            public void onContextAvailable( Context context )
            {
                injectOnce();
            }

        } );
    }

    private void initComponentManager()
    {
        // The component manager is only created when the application implements
        // GeneratedComponentManager; otherwise it stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager)
        {
            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            // A holder reported invalid is given this activity's default view-model creation
            // extras; a valid one keeps its own.
            if (componentManager.isInvalid()) { componentManager.setExtras( getDefaultViewModelCreationExtras() ); }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Passes the AppCompat default factory to Hilt's DefaultViewModelFactories, which returns
        // the factory used for this activity's view models.
        return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory() );
    }

    public final ActivityComponentManager getActivityComponentManager()
    {
        // Double-checked locking: the volatile field lets later calls return without locking, and
        // the second check inside the lock keeps two threads from each creating a manager.
        if (activityComponentManager == null)
        {
            synchronized (lock)
            {
                if (activityComponentManager == null) { activityComponentManager = createActivityComponentManager(); }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createActivityComponentManager()
    {
        return new ActivityComponentManager( this );
    }

    protected void injectOnce()
    {
        // The flag is set before injecting so repeated context callbacks inject only once; the
        // checked cast throws ClassCastException if this is not an
        // InterconsultationResponseActivity.
        if (!injected)
        {
            injected = true;
            InterconsultationEntryPoint entryPoint = (InterconsultationEntryPoint)generatedComponent();
            entryPoint.injectActivity( (InterconsultationResponseActivity)UnsafeCasts.unsafeCast( this ) );
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        initComponentManager();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (componentManager != null) { componentManager.clear(); }
    }

    @Override
    public final Object generatedComponent()
    {
        return getActivityComponentManager().generatedComponent();
    }


}
