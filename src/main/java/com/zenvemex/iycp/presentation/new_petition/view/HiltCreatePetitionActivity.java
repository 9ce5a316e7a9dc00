package com.zenvemex.iycp.presentation.new_petition.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import app.hilt.ActivityComponentManager;
import app.hilt.ComponentHolder;
import app.petition.CreatePetitionListener;
import app.viewmodel.HiltViewModelFactory;
import presentation.shell.BaseSheetActivity;

/**
 * Base class for CreatePetitionActivity. Injection runs when the context becomes available, which
 * happens inside onCreate, so fields are set before subclass code after super.onCreate.
 */
abstract class Hilt_CreatePetitionActivity extends BaseSheetActivity
		implements Supplier {
	  private volatile ActivityComponentManager componentManager;

	  private final Object componentLock = new Object();

	  private boolean injected = false;

	  Hilt_CreatePetitionActivity() {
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
	    // The flag is set before injecting. Repeat dispatches are ignored, and an injection that
	    // throws is not attempted again.
	    if (!injected) {
	      injected = true;
	      ((CreatePetitionListener) supply()).onCreatePetition((CreatePetitionActivity) Identity.identity(this));
	    }
	  }

	  @Override
	  public final Object supply() {
	    return getComponentManager().supply();
	  }

	  public final ActivityComponentManager getComponentManager() {
	    // Double-checked locking. Without volatile, another thread could see a partly built
	    // manager. The private lock keeps outside code from blocking creation.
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
	    // The holder is only used when the Application implements Supplier. If it is null, release
	    // in onDestroy is skipped.
	    if (getApplication() instanceof Supplier) {
	      componentHolder = getComponentManager().getHolder();
	      // init runs only when needsInit is true, so an existing initialised holder is reused
	      // unchanged.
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
