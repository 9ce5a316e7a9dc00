package com.zenvemex.iycp.presentation.active_episodes_list.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.form.ui.ItemSelectionListener;

abstract class HiltActiveEpisodesFragment extends Fragment implements ea.b_2 {
    private ContextWrapper baseContext;
    private boolean contextFromActivity;
    /**
     * volatile together with componentLock gives double-checked creation, so concurrent callers
     * all get the same instance.
     */
    private volatile ca.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Computed once. contextFromActivity is captured at the same moment as the wrapper.
     */
    private void ensureContext() {
        if (baseContext == null) {
            baseContext = ca.f_2.b(super.getContext(), this);
            contextFromActivity = Y9.a_2.a(super.getContext());
        }
    }

    public final ca.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ca.f_2 createComponentManager() {
        return new ca.f_2(this);
    }

    /** Injects the concrete fragment's dependencies once. */
    protected void injectFragment() {
        // The flag is set before the call because both onAttach overloads reach here, and
        // injection must run only once.
        if (!injected) {
            injected = true;
            ((ItemSelectionListener) za()).onSelected((ActiveEpisodesFragment) ea.d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no super context and contextFromActivity is false.
        // Otherwise the cached wrapper is returned.
        if (super.getContext() == null && !contextFromActivity) {
            return null;
        }
        ensureContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment use a cloned inflater rather than the parent's.
        return inflater.cloneInContext(ca.f_2.c(inflater, this));
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // an existing wrapped context must belong to the activity being attached
        ContextWrapper wrapper = baseContext;
        // An existing wrapper must come from the activity now attaching. A fragment re-attached to
        // a different activity fails here.
        ea.c_2.c(
                wrapper == null || ca.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        ensureContext();
        injectFragment();
    }
}
