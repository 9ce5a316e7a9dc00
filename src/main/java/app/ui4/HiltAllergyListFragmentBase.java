/*
 * Base Fragment that gives an AllergyListFragment subclass its Hilt component and field injection.
 * On attach it wraps the host context through FragmentComponentManager and then injects the
 * fragment once, using the AllergyListInjector taken from the component. The component manager is
 * built lazily under a lock, and generatedComponent() is served through it. The layout inflater
 * and the default ViewModel factory are also routed through Hilt, so views and ViewModels created
 * for this fragment resolve against its component.
 */
package app.ui4;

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

abstract class HiltAllergyListFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach and reused after that. onAttach(Activity) also uses it to detect a
     * reattach to a different activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the Hilt flag when the wrapper is built. Until then it is false, so getContext()
     * returns null before the first attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the double-checked lazy creation in getComponentManager() publishes a fully
     * built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(), so this flag limits injection to one run.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // With no host context (not attached or detached), the fragment returns null. If the fix
        // flag is disabled, it skips this and keeps returning the wrapper built at attach time.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Runs only while no wrapper exists, so the flag and the wrapper are always captured
            // from the same first context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement AllergyListInjector, and this instance is assumed to be
            // an AllergyListFragment, since the injector accepts only that type.
            AllergyListInjector injector = ((AllergyListInjector) generatedComponent());
            AllergyListFragment unsafeCasted = UnsafeCasts.unsafeCast(this);
            injector.inject(unsafeCasted);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so ViewModels requested with the default provider
        // can be supplied by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware context so that views inflated by this
        // fragment can reach its component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet, and a later attach to the same
        // activity also passes. Attaching to a different activity fails the check with the given
        // message.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
