package com.zenvemex.iycp.presentation.new_petition.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import app.hilt.ActivityComponentManager;
import app.hilt.ComponentHolder;
import app.petition.MultipleSelectionListener;
import app.viewmodel.HiltViewModelFactory;
import presentation.shell.BaseSheetActivity;

/**
 * Base class for MultipleSelectionPetitionQuestionActivity. Injection is tied to context
 * availability, which is dispatched inside onCreate, so fields are ready before subclass code
 * after super.onCreate.
 */
abstract class Hilt_MultipleSelectionPetitionQuestionActivity extends BaseSheetActivity
		implements Supplier {
	  private volatile ActivityComponentManager componentManager;

	  private final Object componentLock = new Object();

	  private boolean injected = false;

	  Hilt_MultipleSelectionPetitionQuestionActivity() {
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

	  protected void injectOnce() {
	    // The flag flips before the injection call. A second dispatch is ignored, and a failed
	    // injection is not repeated.
	    if (!injected) {
	      injected = true;
	      ((MultipleSelectionListener) supply()).onMultipleSelection((MultipleSelectionPetitionQuestionActivity) Identity.identity(this));
	    }
	  }

	  @Override
	  public final Object supply() {
	    return getComponentManager().supply();
	  }

	  public final ActivityComponentManager getComponentManager() {
	    // Double-checked locking over a volatile field, so every thread sees either null or a
	    // fully built manager. The private lock cannot be held by other code.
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

	  private ComponentHolder componentHolder;

	  private void setupComponentHolder() {
	    // The holder is only used when the Application implements Supplier. Otherwise
	    // componentHolder stays null and onDestroy does not release anything.
	    if (getApplication() instanceof Supplier) {
	      componentHolder = getComponentManager().getHolder();
	      // init is skipped when the holder reports it is already initialised.
	      if (componentHolder.needsInit()) {
	        componentHolder.init(getDefaultViewModelCreationExtras());
	      }
	    }
	  }

	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    return HiltViewModelFactory.createForActivity(this, super.getDefaultViewModelProviderFactory());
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
	      componentHolder.release();
	    }
	  }
}
