package app.discharge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checks.d_2;

abstract class BaseHiltFragmentV2 extends Fragment implements ea.b_2 {
    private volatile ca.f_2 componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private boolean useActivityContext;
    private boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = ca.f_2.b(super.getContext(), this);
            useActivityContext = Y9.a_2.a(super.getContext());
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MedicalDischargeFormInjector) za()).inject((MedicalDischargeFormFragment) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !useActivityContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(ca.f_2.c(inflater, this));
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        ea.c_2.c(contextWrapper == null || ca.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

}
