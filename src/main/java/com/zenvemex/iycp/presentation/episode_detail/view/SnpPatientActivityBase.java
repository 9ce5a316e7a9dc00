/*
 * Connects SnpPatientActivity, an AppCompatActivity, to Dagger Hilt. inject, run by a
 * context-available listener registered in the constructor, hands the activity to onPatientChosen
 * on the activity component held by a single lazily built ActivityComponentManager. onCreate gives
 * that manager's SavedStateHandleHolder creation extras when it is invalid, and onDestroy clears
 * it.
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
 * Base for SnpPatientActivity, extending AppCompatActivity. It injects once the context is
 * available and keeps one lazily created ActivityComponentManager.
 */
abstract class SnpPatientActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  /**
   * A private final lock, so outside code cannot synchronize on it and the lock cannot change.
   */
  private final Object componentLock = new Object();

  /**
   * Written only by inject; it marks that injection has happened.
   */
  private boolean injected = false;

  SnpPatientActivityBase() {
    registerInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is given the inherited factory as the fallback for view models it
    // does not create.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  private SavedStateHandleHolder lifecycleHelper;

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void injectOnCreate() {
    // Skipped unless the application implements GeneratedComponentManager. lifecycleHelper then
    // stays null, which onDestroy guards against.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Retrieves the holder from the same manager that inject uses, building it here if needed.
      lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Example: threads A and B both read null above; A takes the lock and builds the
          // manager, and B then sees it here and returns A's.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager(

  ) {
    return new ActivityComponentManager(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected) {
      // Set before onPatientChosen runs, so a nested inject is skipped; a component that does not
      // implement SnpPatientActivityCallback makes the cast throw.
      injected = true;
      ((app.ui4.SnpPatientActivityCallback) generatedComponent()).onPatientChosen(
          (SnpPatientActivity) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    // In ComponentActivity, super.onCreate dispatches context-available listeners, so inject has
    // run when injectOnCreate starts.
    super.onCreate(bundle);
    injectOnCreate();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      // Runs after super.onDestroy and only when the holder was assigned.
      lifecycleHelper.clear();
    }
  }
}
