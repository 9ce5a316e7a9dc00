/*
 * Base for PetitionRecipientFragment that wraps the host context and hands the fragment once to a
 * component taken from a lazily built FragmentComponentManager. Both onAttach overloads create the
 * wrapper and then call injectOnce. getContext and onGetLayoutInflater give out wrapped contexts
 * instead of the raw host one.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Checks;
import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.petition.PetitionRecipientFragmentListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltPetitionRecipientFragment extends Fragment implements Supplier {
	  private ContextWrapper contextWrapper;

	  private boolean contextChecked;

	  private volatile FragmentComponentManager componentManager;

	  private final Object componentLock = new Object();

	  private boolean injected = false;

	  @Override
	  public Context getContext() {
	    // Returns null before attach. Once the wrapper exists and the context fix was reported
	    // disabled, contextChecked is true, and the old wrapper is returned even after the
	    // fragment loses its context.
	    if (super.getContext() == null && !contextChecked) {
	      return null;
	    }
	    initContext();
	    return contextWrapper;
	  }

	  private void initContext() {
	    // Built on the first attach only. contextChecked is set together with the wrapper, so it
	    // stays false until then.
	    if (contextWrapper == null) {
	      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
	      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	    }
	  }

	  /**
	   * Both onAttach overloads call this method, so the flag is what stops a second hand-over
	   * when both run for one attach.
	   */
	  protected void injectOnce() {
	    if (!injected) {
	      injected = true;
	      ((PetitionRecipientFragmentListener) supply()).onQuestionSelected((PetitionRecipientFragment) Identity.identity(this));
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
	    super.onAttach(context);
	    initContext();
		injectOnce();
	  }

	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper wrappedContext = contextWrapper;
	    // A repeat attach must resolve to the same activity as the existing wrapper; otherwise
	    // this state check fails with the given message.
	    Checks.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
	    initContext();

		injectOnce();
	  }

	  @Override
	  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
	    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
	    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	  }
}
