package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.PrescriptionDetailInjector;

/**
 * Base for PrescriptionDetailFragment. It wraps the context, injects once on attach, and checks
 * that a later attach uses the same activity.
 */
abstract class PrescriptionDetailFragmentBase extends Fragment implements ea.b_2 {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ca.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            // The wrapper is built only once. Later attaches keep the first wrapper and the first
            // contextChecked value.
            this.contextWrapper = ca.f_2.b(super.getContext(), this);
            this.contextChecked = Y9.a_2.a(super.getContext());
        }

    }

    public final ca.f_2 getComponentManager() {
        // Lazy, double-checked creation. The volatile field makes the built manager visible to
        // other threads.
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
            ((PrescriptionDetailInjector)this.za()).inject((PrescriptionDetailFragment) ea.d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and no earlier initContext set contextChecked, this
        // returns null. Otherwise it returns the cached wrapper.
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
        // Both attach overloads run the same steps. The injected flag keeps the second call from
        // injecting twice.
        this.initContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment use a cloned inflater whose context comes from
        // ca.f_2.c, not the raw one.
        return inflater.cloneInContext(ca.f_2.c(inflater, this));
    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, while no wrapper exists. After that it passes only
        // if ca.f_2.d of the wrapper is this same activity.
        ea.c_2.c(this.contextWrapper == null || ca.f_2.d(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }
}
