/*
 * Makes the fragment's context, layout inflater, view-model factory and component all come from
 * FragmentComponentManager. initContext builds the context wrapper once and is called from both
 * onAttach overloads and from getContext. injectOnce obtains the component through
 * getComponentManager, which creates the manager lazily under a lock. onGetLayoutInflater clones
 * the superclass inflater onto a newly created wrapper on each call.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.PrescriptionFormInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PrescriptionFormFragment. It wraps the context, runs PrescriptionFormInjector once on
 * attach, and checks that a later attach uses the same activity.
 */
abstract class PrescriptionFormFragmentBase extends Fragment
        implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled at the moment the wrapper
     * is built, and used by getContext when the host context is null.
     */
    private boolean contextChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        // The null check means only the first successful call builds the wrapper; repeated
        // attaches leave both fields as they were.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: after the manager exists no lock is taken, and the second check
        // under componentLock keeps racing threads from creating two managers.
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
        // Never reset, so detaching and re-attaching the same instance does not inject again.
        if (!this.injected) {
            // Flag first, then inject; the casts assume the component implements
            // PrescriptionFormInjector and this object is a PrescriptionFormFragment, otherwise
            // ClassCastException.
            this.injected = true;
            ((PrescriptionFormInjector)this.generatedComponent()).inject((PrescriptionFormFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: unattached with contextChecked false gives null. After attach, the single
        // wrapper is returned. Once the host context is gone, the wrapper is still returned only
        // when contextChecked is true, since that flag is set together with the wrapper.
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
        // so layouts inflated by the fragment use that context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This passes on the first attach, before a wrapper exists. Later it passes only when
        // FragmentComponentManager.findActivity of the wrapper is this same activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }
}
