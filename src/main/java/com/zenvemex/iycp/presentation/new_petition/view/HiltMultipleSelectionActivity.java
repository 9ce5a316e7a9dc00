/*
 * Base for MultipleSelectionPetitionQuestionActivity. A context listener registered in the
 * constructor calls injectOnce, which fetches the component from a lazily created
 * ActivityComponentManager and hands the activity to its onMultipleSelection one time. The
 * saved-state holder is fetched after onCreate, given creation extras when invalid, and cleared on
 * destroy. getDefaultViewModelProviderFactory wraps the default factory with Hilt's activity
 * factory.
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
import app.petition.MultipleSelectionListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import presentation.shell.BaseSheetActivity;

abstract class HiltMultipleSelectionActivity extends BaseSheetActivity
		implements Supplier {
	  private volatile ActivityComponentManager componentManager;

	  private final Object componentLock = new Object();

	  private boolean injected = false;

	  HiltMultipleSelectionActivity() {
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
	   * Runs at most once per instance because injected is set first. The runtime type must be
	   * MultipleSelectionPetitionQuestionActivity, or the cast throws.
	   */
	  protected void injectOnce() {
	    if (!injected) {
	      injected = true;
	      ((MultipleSelectionListener) supply()).onMultipleSelection((MultipleSelectionPetitionQuestionActivity) Identity.identity(this));
	    }
	  }

	  @Override
	  public final Object supply() {
	    return getComponentManager().generatedComponent();
	  }

	  public final ActivityComponentManager getComponentManager() {
	    // Double-checked locking on a volatile field: the manager is created once even if two
	    // threads call this together, and later calls skip the lock.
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
	    // The holder is fetched only when the application implements Supplier. Otherwise it stays
	    // null and onDestroy leaves it alone.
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
