/*
 * Supplies a lazily created dependency component for ConfirmPetitionCreationActivity and hands
 * that activity to the component's onConfirmCreation once, when the activity's context first
 * becomes available. The constructor registers the listener that triggers this, and supply()
 * builds the ActivityComponentManager on first use. onCreate and onDestroy set up and clear a
 * saved-state holder used for view models.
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
import app.petition.ConfirmCreationCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import presentation.shell.BaseSheetActivity;

abstract class HiltConfirmPetitionActivity extends BaseSheetActivity
		implements Supplier {
	  private volatile ActivityComponentManager componentManager;

	  private final Object componentLock = new Object();

	  private boolean injected = false;

	  HiltConfirmPetitionActivity() {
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
	   * Guarded by injected, so a repeated context callback does nothing. The concrete subclass
	   * must be a ConfirmPetitionCreationActivity, or the cast throws ClassCastException.
	   */
	  protected void injectOnce() {
	    if (!injected) {
	      injected = true;
	      ((ConfirmCreationCallback) supply()).onConfirmCreation(
				  (ConfirmPetitionCreationActivity) Identity.identity(this));
	    }
	  }

	  @Override
	  public final Object supply() {
	    return getComponentManager().generatedComponent();
	  }

	  public final ActivityComponentManager getComponentManager() {
	    // Double-checked locking: the volatile read skips the lock once the field is set, and the
	    // second check under componentLock stops two callers from each creating a manager.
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
	      // Extras are set only while the holder reports itself invalid, and only when the
	      // application implements Supplier. Otherwise componentHolder stays null and onDestroy
	      // skips clear.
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
