/*
 * Supplies a fragment with a lazily built Hilt component, a wrapped context and one-time field
 * injection. On attach, the wrapper is built around the host context and the generated component,
 * viewed as a WelrotoFragmentInjector, injects the fragment; the injected flag stops later attach
 * calls from injecting again. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * callers and inflated views resolve through the component manager. The component is created on
 * first use under a lock and published through a volatile field.
 */
package welroto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built at most once by getComponent; volatile so a thread that reads it as non-null also sees
     * the finished object.
     */
    private volatile FragmentComponentManager component;
    private final Object componentLock = new Object();
    /**
     * Set before the injection call, so both attach overloads can call injectOnce during one
     * attach and injection still runs once.
     */
    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Read from the flag helper when the wrapper is made; while true, getContext builds and
     * returns the wrapper even without a host context.
     */
    private boolean disableGetContext;

    // Creates the component context once; later calls do nothing.
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the component exists, and the
     * second read under the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }


    /**
     * Overridable hook, called once from getComponent under the lock.
     */
    protected FragmentComponentManager createComponent() {
        return new FragmentComponentManager(this);
    }


    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((WelrotoFragmentInjector) generatedComponent())
                    .injectFragment((WelrotoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory with Hilt's factory, so ViewModels can be created
        // through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Fails with this message if the fragment is attached again to an activity other than the
        // one its wrapper was built from; on the first attach the wrapper is still null and the
        // check passes.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context returned by
        // FragmentComponentManager.createContextWrapper instead of the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }
}
