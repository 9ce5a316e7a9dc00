package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.SelectionViewInjector;

/**
 * Base for PrescriptionFragment. It wraps the context, runs SelectionViewInjector once on attach,
 * and checks that a later attach uses the same activity.
 */
abstract class PrescriptionFragmentBase extends Fragment implements ea.b_2 {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ca.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            // This runs only while the wrapper is null. A second attach therefore reuses the
            // wrapper and contextChecked from the first attach.
            this.contextWrapper = ca.f_2.b(super.getContext(), this);
            this.contextChecked = Y9.a_2.a(super.getContext());
        }

    }

    public final ca.f_2 getComponentManager() {
        // Double-checked locking on componentLock. The volatile field ensures that only a fully
        // built manager is ever seen.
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
            ((SelectionViewInjector)this.za()).inject((PrescriptionFragment) ea.d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, this gives null unless contextChecked is already true. In that case the
        // previously built wrapper is returned.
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
        // Both onAttach overloads may run. The injected flag makes the second injection a no-op.
        this.initContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a context from ca.f_2.c, so inflated views do not get the
        // plain activity context.
        return result.cloneInContext(ca.f_2.c(result, this));
    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This always passes on the first attach, when no wrapper exists. On a later attach it
        // passes only if ca.f_2.d of the wrapper matches this activity.
        ea.c_2.c(this.contextWrapper == null || ca.f_2.d(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }
}
