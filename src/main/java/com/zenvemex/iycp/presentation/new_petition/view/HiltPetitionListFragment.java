package com.zenvemex.iycp.presentation.new_petition.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.checks.Checks;
import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.petition.PetitionFormListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for PetitionListFragment, built on BasePetitionFragment. Injection happens in onAttach, so
 * injected fields are set before the view is created.
 */
abstract class HiltPetitionListFragment extends BasePetitionFragment
		implements Supplier {
	  private ContextWrapper contextWrapper;

	  private boolean contextChecked;

	  private volatile FragmentComponentManager componentManager;

	  private final Object componentLock = new Object();

	  private boolean injected = false;

	  @Override
	  public Context getContext() {
	    // Before attach, this returns null unless contextChecked is set. Otherwise it returns the
	    // wrapper, creating it if needed.
	    if (super.getContext() == null && !contextChecked) {
	      return null;
	    }
	    initContext();
	    return contextWrapper;
	  }

	  private void initContext() {
	    // The wrapper is created only once. contextChecked comes from the same moment, using the
	    // original context.
	    if (contextWrapper == null) {
	      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
	      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	    }
	  }

	  protected void injectOnce() {
	    // Setting the flag first means the second onAttach path does nothing, and an injection
	    // that throws is not retried.
	    if (!injected) {
	      injected = true;
			((PetitionFormListener) supply()).onPetitionForm(
					(PetitionListFragment) Identity.identity(this));
		}
	  }

	  @Override
	  public final Object supply() {
	    return getComponentManager().generatedComponent();
	  }

	  public final FragmentComponentManager getComponentManager() {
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

	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	  }

	  @Override
	  public void onAttach(Context context) {
	    // The library's onAttach(Context) also calls the Activity overload when there is a host
	    // activity. Both paths run initContext and injectOnce, and both are harmless when
	    // repeated.
	    super.onAttach(context);
	    initContext();
		injectOnce();
	  }

	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper wrappedContext = contextWrapper;
	    // Fails when an existing wrapper belongs to a different activity than the one now
	    // attaching.
	    Checks.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
	    initContext();

		injectOnce();
	  }

	  @Override
	  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
	    // Cloning the inflater with the wrapped context lets views inflated by this fragment reach
	    // its component.
	    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
	    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	  }
}
