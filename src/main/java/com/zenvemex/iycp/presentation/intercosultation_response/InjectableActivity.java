package com.zenvemex.iycp.presentation.intercosultation_response;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.inject.InterconsultationEntryPoint;

/**
 * Base activity that injects the subclass exactly once, as soon as a context is available, so its
 * fields are set before subclass onCreate reads them.
 */
abstract class InjectableActivity extends AppCompatActivity implements ea.b_2
{

    private ca.g_2 componentManager;
    private volatile ca.a_2 activityComponentManager;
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
        // The component manager is only created when the application implements ea.b_2; otherwise
        // it stays null and onDestroy skips it.
        if (getApplication() instanceof ea.b_2)
        {
            componentManager = getActivityComponentManager().b();
            if (componentManager.b()) { componentManager.c( getDefaultViewModelCreationExtras() ); }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ba.a_2.a( this, super.getDefaultViewModelProviderFactory() );
    }

    public final ca.a_2 getActivityComponentManager()
    {
        // Double-checked locking: the volatile field makes the published instance visible to all
        // threads, and it is created at most once.
        if (activityComponentManager == null)
        {
            synchronized (lock)
            {
                if (activityComponentManager == null) { activityComponentManager = createActivityComponentManager(); }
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
        // Guards against a second context-available callback injecting the same fields again.
        if (!injected)
        {
            injected = true;
            InterconsultationEntryPoint entryPoint = (InterconsultationEntryPoint)za();
            // The cast fails unless this instance is an InterconsultationResponseActivity.
            entryPoint.injectActivity( (InterconsultationResponseActivity)ea.d_2.a( this ) );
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

        if (componentManager != null) { componentManager.a(); }
    }

    @Override
    public final Object za()
    {
        return getActivityComponentManager().za();
    }


}
