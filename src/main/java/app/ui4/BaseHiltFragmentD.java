package app.ui4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checks.d_2;

/**
 * Fragment base that builds its component manager lazily and exposes the manager's result through
 * za().
 */
abstract class BaseHiltFragmentD extends Fragment implements ea.b_2 {
    private ContextWrapper componentContext;
    private boolean contextReady;
    private volatile ca.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Runs once. Later calls keep the first wrapped context, and contextReady keeps the check made
     * at that same moment.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = ca.f_2.b(super.getContext(), this);
            contextReady = Y9.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field makes the unlocked read safe, and the recheck
     * under the lock stops two threads from each creating a manager.
     */
    public final ca.f_2 getComponentManager() {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager != null) {
                    return componentManager;
                } 
                componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    protected ca.f_2 createComponentManager() {
        return new ca.f_2(this);
    }

    // Injects the fragment's dependencies only on the first attach
    protected void inject() {
        if (!injected) {
            // Set before notifying, so the two onAttach overloads together notify only once.
            injected = true;
            var injector = (FragmentReadyListener) za();

            injector.onFragmentReady((EpisodeListFragment2) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and contextReady is false.
        if ((super.getContext() == null) && !contextReady) {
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
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var superLayout = super.onGetLayoutInflater(savedInstanceState);
        var newContext = ca.f_2.c(superLayout, this);
        return superLayout.cloneInContext(newContext);
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes, while any later one must bring the activity tied to the
        // stored context.
        boolean validComponent = (componentContext == null) || (activity == ca.f_2.d(componentContext));
        ea.c_2.c(validComponent, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
