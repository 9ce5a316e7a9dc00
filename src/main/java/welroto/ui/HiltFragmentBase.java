package welroto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ca.f_2;

import app.checks.b_2;
import app.checks.d_2;

/**
 * Lazily builds one component per fragment, wraps the fragment's context, and injects the
 * subclass's fields once, when the fragment is first attached.
 */
abstract class HiltFragmentBase extends Fragment implements b_2 {
    private volatile f_2 component;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private ContextWrapper componentContext;

    private boolean disableGetContext;

    // Creates the component context once; later calls do nothing.
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            disableGetContext = Y9.a_2.a(super.getContext());
        }
    }

    public final f_2 getComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // component, and the lock keeps createComponent to a single run.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }


    protected f_2 createComponent() {
        return new f_2(this);
    }


    protected void injectOnce() {
        // Both onAttach overloads call this, so the flag keeps field injection to one run per
        // fragment instance.
        if (!injected) {
            injected = true;
            ((WelrotoFragmentInjector) za())
                    .injectFragment((WelrotoFragment) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null as Fragment does, unless disableGetContext was set when
        // the wrapper was created.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is never reset, so attaching again is allowed only with the same
        // activity the wrapper was built around.
        ea.c_2.c(
                componentContext == null || f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context returned by f_2.c instead of the
        // inflater's own.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object za() {
        return getComponent().za();
    }
}
