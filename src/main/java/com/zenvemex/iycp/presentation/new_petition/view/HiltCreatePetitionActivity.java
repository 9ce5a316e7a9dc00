/*
 * Gives CreatePetitionActivity a dependency component built on first use and passes the activity
 * to that component's onCreatePetition a single time, triggered by the context-available listener
 * added in the constructor. It also wraps the default view-model factory with Hilt's activity
 * factory, and it keeps a saved-state holder from onCreate until onDestroy clears it.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.petition.CreatePetitionListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import presentation.shell.BaseSheetActivity;

abstract class HiltCreatePetitionActivity extends BaseSheetActivity
		implements Supplier {
	  private volatile ActivityComponentManager componentManager;

	  private final Object componentLock = new Object();

	  private boolean injected = false;

	  HiltCreatePetitionActivity() {
	    super();
	    _initHiltInternal();
	  }

	  private void _initHiltInternal() {
	    addOnContextAvailableListener(new OnContextAvailableListener() {
	      @Override
	      public void onContextAvailable(Context context) {
	        injectOnce();
	      }
	    });
	  }

	  /**
	   * The flag is set before the call, so even a re-entrant context callback cannot repeat it.
	   * The instance must be a CreatePetitionActivity for the cast to succeed.
	   */
	  protected void injectOnce() {
	    if (!injected) {
	      injected = true;
	      ((CreatePetitionListener) supply()).onCreatePetition((CreatePetitionActivity) Identity.identity(this));
	    }
	  }

	  @Override
	  public final Object supply() {
	    return getComponentManager().generatedComponent();
	  }

	  public final ActivityComponentManager getComponentManager() {
	    // The manager is created once per activity: the volatile field plus the check inside
	    // componentLock prevent a second instance under concurrent calls.
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = createComponentManager();
	        }
	      }
	    }
	    return componentManager;
	  }

	  protected ActivityComponentManager createComponentManager() {
	    return new ActivityComponentManager(this);
	  }

	  private SavedStateHandleHolder componentHolder;

	  private void setupComponentHolder() {
	    if (getApplication() instanceof Supplier) {
	      componentHolder = getComponentManager().getSavedStateHandleHolder();
	      if (componentHolder.isInvalid()) {
	        componentHolder.setExtras(getDefaultViewModelCreationExtras());
	      }
	    }
	  }

	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	  }

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		// Runs after super.onCreate and sets the holder only when the application implements
		// Supplier. Extras are copied in only if the holder reports itself invalid.
		setupComponentHolder();
	  }

	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    if (componentHolder != null) {
	      componentHolder.clear();
	    }
	  }
}
