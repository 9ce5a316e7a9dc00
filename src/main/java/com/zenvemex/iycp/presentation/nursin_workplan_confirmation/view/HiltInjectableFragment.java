package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import core.WorkPlanTaskConfirmationFragment_GeneratedInjector;

/**
 * Base fragment that wires WorkPlanTaskConfirmationFragment into its Hilt component. The component
 * manager and wrapped context are created lazily and kept for the fragment's lifetime.
 */
abstract class HiltInjectableFragment extends Fragment implements ea.b_2 {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile ca.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call wraps the context. Later attaches reuse that wrapper, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (componentContext == null) {
            componentContext = ca.f_2.b(super.getContext(), this);
            disableGetContextFix = Y9.a_2.a(super.getContext());
        }
    }

    public final ca.f_2 getComponentManager() {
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

    protected ca.f_2 createComponentManager() {
        return new ca.f_2(this);
    }

    protected void inject() {
        // Both onAttach overloads call this, so the flag keeps field injection to a single run.
        if (!injected) {
            injected = true;
            ((WorkPlanTaskConfirmationFragment_GeneratedInjector) za())
                    .inject((WorkPlanTaskConfirmationFragment) ea.d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless disableGetContextFix was set when the context was
        // wrapped.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only if it comes from the same activity as the already
        // wrapped context.
        ea.c_2.c(componentContext == null
                        || ca.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the cloned inflater's context instead of the plain
        // one.
        return result.cloneInContext(ca.f_2.c(result, this));
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }
}
