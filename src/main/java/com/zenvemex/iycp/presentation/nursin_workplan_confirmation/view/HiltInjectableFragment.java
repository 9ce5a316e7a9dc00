/*
 * Supplies Hilt injection to the confirmation fragment. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects members once through a lazily created fragment
 * component manager. getContext and onGetLayoutInflater both hand out wrapped contexts, so lookups
 * made through them resolve against this fragment's component. The ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import core.WorkPlanTaskConfirmationFragment_GeneratedInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Built once on the first attach and reused afterwards. It stays null until
     * initializeComponentContext runs.
     */
    private ContextWrapper componentContext;
    /**
     * Read at the same moment the wrapper is built, from the then-current base context, and never
     * refreshed later.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only runs together with the wrapper creation, so a second attach leaves both values
            // unchanged.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking to fast-path return the already created component manager
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((WorkPlanTaskConfirmationFragment_GeneratedInjector) generatedComponent())
                    .inject((WorkPlanTaskConfirmationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached this returns null, unless the fix flag is disabled. In
        // that case the stored wrapper is returned instead, or one is built from the missing base
        // context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection follows the wrapper setup, so the component is obtained while a context
        // exists.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails with IllegalStateException. A first
        // attach, where componentContext is still null, always passes.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater keeps its configuration but uses a component-aware wrapper, so views
        // inflated through it can reach this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
