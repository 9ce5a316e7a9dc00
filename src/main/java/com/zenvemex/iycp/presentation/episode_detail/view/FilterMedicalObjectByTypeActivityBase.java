/*
 * Wires FilterMedicalObjectByTypeActivity into Dagger Hilt. The constructor registers a
 * context-available listener that calls inject, and inject fetches the activity component from an
 * ActivityComponentManager built on first request. onCreate then primes that manager's
 * SavedStateHandleHolder with view-model creation extras, and onDestroy clears the holder, so the
 * two callbacks bracket its use.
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
 * Base for FilterMedicalObjectByTypeActivity. It injects the activity once its context is
 * available and keeps one lazily created ActivityComponentManager per instance.
 */
abstract class FilterMedicalObjectByTypeActivityBase extends presentation.shell.BaseSheetActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager assigned inside the lock is seen fully built by a thread reading it
   * in the unlocked first check of getComponentManager7.
   */
  private volatile ActivityComponentManager componentManager6;

  private final Object componentLock6 = new Object();

  /**
   * Written only by inject; once true, any later context-available callback leaves the fields
   * alone.
   */
  private boolean injected6 = false;

  FilterMedicalObjectByTypeActivityBase() {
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

  /**
   * Runs only when the application implements GeneratedComponentManager. Otherwise lifecycleHelper
   * stays null, which onDestroy allows for.
   */
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = getComponentManager7().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid; a holder that is already
      // valid keeps what it has.
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager7().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager7() {
    // The outer check skips locking once the manager exists, and the inner check stops a thread
    // that waited on the lock from building a second one. Example: threads A and B both see null,
    // A builds the manager, and B then finds it set and returns A's.
    if (componentManager6 == null) {
      synchronized (componentLock6) {
        if (componentManager6 == null) {
          componentManager6 = createComponentManager7();
        }
      }
    }
    return componentManager6;
  }

  protected ActivityComponentManager createComponentManager7(

  ) {
    return new ActivityComponentManager(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected6) {
      // The flag flips before the component call, so a nested inject during injection returns at
      // once.
      injected6 = true;
      ((app.ui4.FilterMedicalObjectListener) generatedComponent()).injectFilterMedicalObject(
          (FilterMedicalObjectByTypeActivity) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
      // Runs after super.onDestroy; lifecycleHelper is null when onCreate skipped the holder
      // setup.
      lifecycleHelper.clear();
    }
  }
}
