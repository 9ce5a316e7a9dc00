package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.PrescriptionListInjector;

/**
 * Base for PrescriptionFormFragment. It wraps the context, runs PrescriptionListInjector once on
 * attach, and checks that a later attach uses the same activity.
 */
abstract class PrescriptionFormFragmentBase extends Fragment
        implements ea.b_2 {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ca.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            // This runs once per fragment instance. Later attaches keep the first wrapper and
            // contextChecked.
            this.contextWrapper = ca.f_2.b(super.getContext(), this);
            this.contextChecked = Y9.a_2.a(super.getContext());
        }

    }

    public final ca.f_2 getComponentManager() {
        // Lazy creation guarded by componentLock. The volatile field publishes the built manager
        // to other threads.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ca.f_2 createComponentManager() {
        return new ca.f_2(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((PrescriptionListInjector)this.za()).inject((PrescriptionFormFragment) ea.d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless an earlier initContext set contextChecked.
        // Otherwise it returns the existing wrapper.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads run these steps. The injected flag limits injection to the first
        // call.
        this.initContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a context from ca.f_2.c, so layouts inflated by the fragment
        // use that context.
        return result.cloneInContext(ca.f_2.c(result, this));
    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This passes on the first attach, before a wrapper exists. Later it passes only when
        // ca.f_2.d of the wrapper is this same activity.
        ea.c_2.c(this.contextWrapper == null || ca.f_2.d(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }
}
