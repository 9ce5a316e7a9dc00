/*
 * Has FragmentComponentManager supply the fragment's context, layout inflater, view-model factory
 * and component. The context wrapper is built once by initContext, reached from either onAttach
 * overload or from getContext. injectOnce gets the component from getComponentManager, which
 * creates the manager lazily under componentLock. onGetLayoutInflater clones the superclass
 * inflater onto a wrapper it creates on each call.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.PrescriptionSelectionInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PrescriptionSelectionFragment. It wraps the context, runs PrescriptionSelectionInjector once on
 * attach, and checks that a later attach uses the same activity.
 */
abstract class PrescriptionSelectionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Records FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is created;
     * getContext reads it whenever the host context is null.
     */
    private boolean contextChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        // Only the first call with no wrapper does work, so contextChecked is written once,
        // together with the wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: readers after creation skip the lock, and the second check
        // inside componentLock keeps two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // Never cleared, so repeated attaches of the same instance, or both onAttach overloads in
        // one attach, inject only once.
        if (!this.injected) {
            // Assigned before injecting; the casts require a PrescriptionSelectionInjector
            // component and a PrescriptionSelectionFragment instance, otherwise
            // ClassCastException.
            this.injected = true;
            ((PrescriptionSelectionInjector)this.generatedComponent()).inject((PrescriptionSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: an unattached fragment with contextChecked false gets null. An attached one
        // gets the single wrapper, and after detach that wrapper is still returned when
        // contextChecked is true.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a context from FragmentComponentManager.createContextWrapper,
        // so inflated views use that context rather than the activity's own.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This passes on the first attach, when no wrapper exists. Afterwards it passes only if
        // FragmentComponentManager.findActivity of the wrapper is this activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }
}
