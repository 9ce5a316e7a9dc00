/*
 * Supplies Dagger Hilt wiring for OtherPatientTasksActivity. inject runs from a context-available
 * listener set up in the constructor and passes the activity to the component behind
 * getComponentManager10; onCreate prepares that manager's SavedStateHandleHolder and onDestroy
 * clears it. The manager is shared by every method here and is created once per instance.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for OtherPatientTasksActivity. It injects the activity when its context becomes available
 * and keeps one ActivityComponentManager, created on first request.
 */
abstract class OtherPatientTasksActivityBase extends presentation.shell.BaseSheetActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager9;

  /**
   * Private and final, so only this class can synchronize on it and the lock never changes while
   * threads wait on it.
   */
  private final Object componentLock9 = new Object();

  /**
   * Only inject touches it; true means this instance has already been injected.
   */
  private boolean injected9 = false;

  OtherPatientTasksActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private SavedStateHandleHolder lifecycleHelper;

  private void injectOnCreate() {
    // Does nothing unless the application implements GeneratedComponentManager. lifecycleHelper
    // then stays null, which onDestroy tolerates.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Fetching the holder goes through getComponentManager10, which creates the manager if no
      // earlier call has.
      lifecycleHelper = getComponentManager10().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // Final, so subclasses cannot bypass the cached manager when the component is requested.
    return getComponentManager10().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager10() {
    if (componentManager9 == null) {
      synchronized (componentLock9) {
        if (componentManager9 == null) {
          // The second check matters: a thread that blocked on componentLock9 while another
          // created the manager finds it set here and keeps that one.
          componentManager9 = createComponentManager10();
        }
      }
    }
    return componentManager9;
  }

  protected ActivityComponentManager createComponentManager10(

  ) {
    return new ActivityComponentManager(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected9) {
      // Set ahead of the injectOtherPatientTasks call, so injection happens once even if inject is
      // called again while it runs.
      injected9 = true;
      ((app.ui4.OtherPatientTasksListener) generatedComponent()).injectOtherPatientTasks(
          (OtherPatientTasksActivity) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for view models the Hilt activity
    // factory does not handle.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory()
    );
  }
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    injectOnCreate();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      // lifecycleHelper is null if onCreate never reached the holder setup, so the check keeps
      // onDestroy from dereferencing it.
      lifecycleHelper.clear();
    }
  }
}
