/*
 * Provides dependency injection for NotificationsFragment. A FragmentComponentManager is created
 * lazily, and the fragment's context and layout inflater are wrapped so they resolve through the
 * component. On attach, initContext runs before inject in both onAttach overloads. inject casts
 * the component to NotificationsFragmentCallback and calls onFragmentReady once. Any subclass
 * other than NotificationsFragment would fail the cast in inject.
 */
package com.zenvemex.iycp.presentation.notification;

import app.notification.NotificationsFragmentCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class NotificationFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created once from the host context on first need, then reused.
     */
    private ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is created. When true, getContext still
     * returns the wrapper after the fragment's own context has gone null.
     */
    private boolean disableGetContext;

    /**
     * The volatile field, componentLock and the two null checks make concurrent callers share one
     * manager.
     */
    private volatile FragmentComponentManager componentHolder;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject, and this flag makes injection happen only once.
     */
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    protected FragmentComponentManager createComponentManager() {
        return  new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            NotificationsFragmentCallback generatedComponent =
                    (NotificationsFragmentCallback) generatedComponent();
            NotificationsFragment unsafeFragment = (NotificationsFragment) this;
            NotificationsFragment fragment = unsafeFragment;
            generatedComponent.onFragmentReady(
                    UnsafeCasts.unsafeCast(fragment));
        }
    }

    @Override
    public Context getContext() {
        // Once detached, the super context is null. Unless the fix is disabled, this returns null
        // instead of the stale wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                    this, super.getDefaultViewModelProviderFactory());
      }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component wrapper, so views inflated through it see the
        // injected context.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapperContext = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity than the wrapper's fails this check.
        Preconditions.checkState(wrapperContext == null
                || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                  + " be retained.");
        initContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
