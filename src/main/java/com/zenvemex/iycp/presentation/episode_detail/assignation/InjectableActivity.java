/*
 * Base activity that connects the screen to a Dagger Hilt activity component. On the first
 * context-available callback, it gets the generated component and passes the activity to
 * AssignActivityCallback.onActivityReady to have its fields filled. The component manager is
 * created lazily, once. onCreate and onDestroy set up and clear the component's saved-state
 * holder, but only when the Application is a Supplier.
 */
package com.zenvemex.iycp.presentation.episode_detail.assignation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.assignation.AssignActivityCallback;

import app.checks.Supplier;
import app.checks.Identity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class InjectableActivity extends AppCompatActivity implements Supplier
{
    private SavedStateHandleHolder componentHolder;

    private final Object lock = new Object();
    /**
     * Volatile plus the lock gives double-checked creation, so every thread sees one fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected;

    InjectableActivity()
    {
        injected = false;
        // Registered in the constructor so the listener is already in place when the activity's
        // creation dispatches context availability, which injects before onCreate reads the
        // fields.
        registerContextListener();
    }

    private void registerContextListener()
    {
        addOnContextAvailableListener(new OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable(Context context)
            {
                inject();
            }
        });
    }

    private void initHolder()
    {
        if (!(getApplication() instanceof Supplier))
            return;

        componentHolder = getComponentManager().getSavedStateHandleHolder();

        // Extras are only set on a holder that reports itself invalid.
        if (!componentHolder.isInvalid())
            return;

        componentHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // View models are created through Hilt's activity factory, which wraps the default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager()
    {
        if (componentManager == null)
        {
            synchronized (lock)
            {
                if (componentManager == null)
                    componentManager = createComponentManager();
            }
        }

        return componentManager;
    }

    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    protected void inject()
    {
        // Repeated context callbacks do nothing, so fields are filled at most once per instance.
        if (injected)
            return;

        injected = true;

        // The supplied component must implement AssignActivityCallback, and this instance must be
        // an AssignPatientDoctorListActivity, or the casts throw ClassCastException.
        AssignActivityCallback activity = (AssignActivityCallback) supply();
        activity.onActivityReady((AssignPatientDoctorListActivity) Identity.identity(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initHolder();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The holder is set only when initHolder got past the Supplier check.
        if (componentHolder != null)
            componentHolder.clear();
    }

    @Override
    public final Object supply()
    {
        return getComponentManager().generatedComponent();
    }
}
