/*
 * Base activity that performs Hilt injection for LauncherActivity. The constructor registers a
 * context-available listener that AndroidX invokes during super.onCreate, so the launcher's
 * injected fields are set before its onCreate body uses them. One lazily created
 * ActivityComponentManager serves generatedComponent, injectOnce and onCreate. The saved-state
 * holder taken in onCreate is cleared in onDestroy.
 */
package com.zenvemex.iycp.presentation.launcher;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.inject2.LauncherEntryPoint;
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

    InjectableActivity()
    {

        registerContextListener();
    }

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
        // Without an application implementing GeneratedComponentManager, componentManager stays
        // null and onDestroy skips releasing it.
        if (getApplication() instanceof GeneratedComponentManager)
        {
            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default view-model creation extras.
            if (componentManager.isInvalid())
            {
                componentManager.setExtras( getDefaultViewModelCreationExtras() );
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Lets Hilt's DefaultViewModelFactories wrap the inherited default factory for view models
        // of this activity.
        return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory() );
    }

    public final ActivityComponentManager getActivityComponentManager()
    {
        // The first check avoids locking once the volatile field is set; the second, under the
        // lock, ensures a single manager when threads race.
        if (activityComponentManager == null)
        {
            synchronized (lock)
            {
                if (activityComponentManager == null)
                {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Overridable hook that getActivityComponentManager calls at most once per activity.
     */
    protected ActivityComponentManager createActivityComponentManager()
    {
        return new ActivityComponentManager( this );
    }

    protected void injectOnce()
    {
        // Setting the flag first makes later context callbacks do nothing; the cast to
        // LauncherActivity throws ClassCastException for any other subclass.
        if (!injected)
        {
            injected = true;
            // The component is expected to implement LauncherEntryPoint; otherwise this cast
            // fails.
            LauncherEntryPoint entryPoint = (LauncherEntryPoint)generatedComponent();
            entryPoint.injectActivity( (LauncherActivity)UnsafeCasts.unsafeCast( this ) );
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        initComponentManager();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (componentManager != null) componentManager.clear();

    }

    @Override
    public final Object generatedComponent()
    {
        return getActivityComponentManager().generatedComponent();
    }
}
