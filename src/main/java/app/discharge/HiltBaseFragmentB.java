package app.discharge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ca.f_2;
import app.checks.b_2;
import app.checks.c_2;
import app.checks.d_2;

/**
 * Hilt base for ItemListFragment. inject casts to ItemListFragment and its injector, so only that
 * fragment can extend it.
 */
abstract class HiltBaseFragmentB extends Fragment implements b_2 {
    private ContextWrapper componentContext;

    private boolean contextInjected;

    private volatile f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The wrapper is built once and reused. contextInjected is recorded at the same time and lets
     * getContext return the wrapper even after super.getContext() becomes null.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.getContext(), this);
            this.contextInjected = Y9.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking on a volatile field guarantees a single manager and makes it visible
     * to all threads.
     */
    public final f_2 getComponentManager() {
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Both onAttach overloads call this. The flag limits injection to one call per instance.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ItemListFragmentInjector)za()).inject((ItemListFragment)d_2.a(this));
        }
    }

    /**
     * Before attach this returns null unless contextInjected was recorded. Callers get the
     * wrapper, never the raw host context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextInjected)
            return null;
        initContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * The inflater is cloned so inflated views see the wrapped context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(f_2.c(result, this));
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A retained fragment reattached to a different activity fails here. initContext would
        // otherwise keep the old wrapper.
        c_2.c((wrapper == null || f_2.d(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
