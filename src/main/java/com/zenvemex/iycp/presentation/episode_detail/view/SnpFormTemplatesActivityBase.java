/*
 * Wires SnpFormTemplatesActivity, an AppCompatActivity, into Dagger Hilt. The constructor's
 * context-available listener triggers inject, which passes the activity to onTemplateChosen on the
 * activity component; the component comes from getComponentManager, which creates its
 * ActivityComponentManager once. onCreate gives the manager's SavedStateHandleHolder its creation
 * extras if invalid, and onDestroy clears it.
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
 * Base for SnpFormTemplatesActivity, extending AppCompatActivity. It injects once the context is
 * available and creates one ActivityComponentManager per instance on demand.
 */
abstract class SnpFormTemplatesActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile since getComponentManager reads it before taking componentLock; other threads then
   * see only null or a finished manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SnpFormTemplatesActivityBase() {
    // Registered while constructing, so the listener exists before the activity gets a context.
    registerInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the AppCompatActivity factory, which handles any view model that Hilt's activity
    // factory does not.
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
    // Only when the application implements GeneratedComponentManager. Otherwise lifecycleHelper
    // stays null, hence the null check in onDestroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
        // Only an invalid holder is given extras, taken from getDefaultViewModelCreationExtras.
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
          // This second check inside the lock means two threads that both passed the outer check
          // end up sharing the one manager built here.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager(

  ) {
    // Runs at most once per instance, under the lock; subclasses may override it.
    return new ActivityComponentManager(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected) {
      // Set before onTemplateChosen is called, so re-entry skips injection; the component must
      // implement FormTemplateCallback or the cast throws.
      injected = true;
      ((app.ui4.FormTemplateCallback) generatedComponent()).onTemplateChosen(
          (SnpFormTemplatesActivity) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    // ComponentActivity dispatches the context-available listener inside super.onCreate, so inject
    // runs before injectOnCreate.
    super.onCreate(bundle);
    injectOnCreate();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      // Done after the superclass has finished its own teardown.
      lifecycleHelper.clear();
    }
  }
}
