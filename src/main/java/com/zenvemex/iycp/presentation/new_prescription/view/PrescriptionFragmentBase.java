/*
 * Routes the fragment's context, layout inflater, view-model factory and component through
 * FragmentComponentManager. initContext creates the context wrapper once, on the first of the
 * onAttach overloads or getContext to need it. injectOnce asks getComponentManager for the
 * component, and that method builds the manager lazily under componentLock. Each
 * onGetLayoutInflater call clones the superclass inflater onto a new wrapper.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.PrescriptionFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PrescriptionFragment. It wraps the context, runs PrescriptionFragmentInjector once on attach,
 * and checks that a later attach uses the same activity.
 */
abstract class PrescriptionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled as read when the wrapper was
     * made; getContext relies on it after the host context becomes null.
     */
    private boolean contextChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        // Guarded so the wrapper and contextChecked are assigned together and only once, which
        // keeps contextChecked true only when a wrapper exists.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile read outside the lock serves every call after creation, and the recheck
        // inside componentLock prevents a second manager when two threads race.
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
        // Flag stays true for the fragment's lifetime, so a detach and re-attach of the same
        // instance injects nothing further.
        if (!this.injected) {
            // Set before injecting; the casts need the component to implement
            // PrescriptionFragmentInjector and this object to be a PrescriptionFragment, or
            // ClassCastException is thrown.
            this.injected = true;
            ((PrescriptionFragmentInjector)this.generatedComponent()).inject((PrescriptionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, with no host context and contextChecked false, the result is
        // null. After attach, the same wrapper comes back every time, and it keeps coming back
        // after detach only if contextChecked is true.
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
        // so inflated views do not get the plain activity context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This always passes on the first attach, when no wrapper exists. On a later attach it
        // passes only if FragmentComponentManager.findActivity of the wrapper matches this
        // activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }
}
