/*
 * Fragment base that wires Hilt injection for EntryListFragment. On attach it builds a context
 * wrapper once and injects fields once, through a component manager that is created lazily.
 * getContext and the layout inflater hand out that wrapped context, and the ViewModel factory is
 * delegated to Hilt's default fragment factories.
 */
package app.entries;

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
     * Guards the lazy creation of componentManager.
     */
    private final Object lock = new Object();
    private ContextWrapper contextWrapper;
    private boolean useParentContext;
    /**
     * volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * AndroidX's onAttach(Context) also calls onAttach(Activity), so both overrides reach inject;
     * this flag makes the second call a no-op.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws when a wrapper already exists for a different activity than the one now
        // attaching.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        // The wrapper and flag are built only once; later calls reuse them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
            if (componentManager == null) {
                synchronized (lock) {
                    if (componentManager == null) {
                        componentManager = createComponentManager();
                    }
                }
            }

        return componentManager;
    }

    /**
     * Override this if you want to provide a custom {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast ties this base to EntryListFragment: the component must implement
            // EntryListFragmentComponent.
            EntryListFragmentComponent fragmentComponent = (EntryListFragmentComponent) generatedComponent();
            EntryListFragment unsafeCasted = UnsafeCasts.unsafeCast(this);
            fragmentComponent.inject(unsafeCasted);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless useParentContext is set, in which case the existing
        // wrapper is returned even while detached.
        if (super.getContext() == null && !useParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper, so views it inflates see the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
