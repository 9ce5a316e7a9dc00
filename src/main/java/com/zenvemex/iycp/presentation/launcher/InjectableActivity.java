package com.zenvemex.iycp.presentation.launcher;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.inject2.LauncherEntryPoint;

/**
 * Base activity that injects LauncherActivity exactly once, when a context first becomes
 * available, so its fields exist before subclass onCreate reads them.
 */
abstract class InjectableActivity extends AppCompatActivity implements ea.b_2
{
    private ca.g_2 componentManager;
    private volatile ca.a_2 activityComponentManager;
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
        // Without an application implementing ea.b_2, componentManager stays null and onDestroy
        // skips releasing it.
        if (getApplication() instanceof ea.b_2)
        {
            componentManager = getActivityComponentManager().b();
            if (componentManager.b())
            {
                componentManager.c( getDefaultViewModelCreationExtras() );
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ba.a_2.a( this, super.getDefaultViewModelProviderFactory() );
    }

    public final ca.a_2 getActivityComponentManager()
    {
        // Double-checked locking on a volatile field: at most one manager is created, and other
        // threads see it fully built.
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

    protected ca.a_2 createActivityComponentManager()
    {
        return new ca.a_2( this );
    }

    protected void injectOnce()
    {
        // A second context callback must not inject again; the flag is set before injecting.
        if (!injected)
        {
            injected = true;
            LauncherEntryPoint entryPoint = (LauncherEntryPoint)za();
            // The cast fails for any subclass other than LauncherActivity.
            entryPoint.injectActivity( (LauncherActivity)ea.d_2.a( this ) );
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

        if (componentManager != null) componentManager.a();

    }

    @Override
    public final Object za()
    {
        return getActivityComponentManager().za();
    }
}
