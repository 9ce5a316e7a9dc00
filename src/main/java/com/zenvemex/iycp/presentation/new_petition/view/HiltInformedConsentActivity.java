/*
 * Base for PetitionInformedConsentActivity that lazily builds an ActivityComponentManager and,
 * once the context is available, passes the activity a single time to the component's
 * onInformedConsent. Its lifecycle overrides attach a saved-state holder after onCreate and clear
 * it in onDestroy. Its view-model factory is Hilt's activity factory wrapped around the default
 * one.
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
import app.petition.InformedConsentCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import presentation.shell.BaseSheetActivity;

abstract class HiltInformedConsentActivity extends BaseSheetActivity
		implements Supplier {
	  private volatile ActivityComponentManager componentManager;

	  private final Object componentLock = new Object();

	  private boolean injected = false;

	  HiltInformedConsentActivity() {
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
	   * injected is flipped before the call, so later context callbacks skip it. A subclass that
	   * is not a PetitionInformedConsentActivity would fail the cast with ClassCastException.
	   */
	  protected void injectOnce() {
	    if (!injected) {
	      injected = true;
			((InformedConsentCallback) supply()).onInformedConsent(
					(PetitionInformedConsentActivity) Identity.identity(this));
		}
	  }

	  @Override
	  public final Object supply() {
	    return getComponentManager().generatedComponent();
	  }

	  /**
	   * Lazy creation with double-checked locking: after the first creation, calls only read the
	   * volatile field, and the re-check under componentLock keeps concurrent first calls from
	   * building two managers.
	   */
	  public final ActivityComponentManager getComponentManager() {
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
		setupComponentHolder();
	  }

	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    if (componentHolder != null) {
	      // componentHolder is null when the application does not implement Supplier, so this null
	      // check is what keeps onDestroy from throwing in that case.
	      componentHolder.clear();
	    }
	  }
}
