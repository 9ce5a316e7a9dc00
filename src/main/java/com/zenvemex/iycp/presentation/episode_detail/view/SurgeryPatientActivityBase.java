/*
 * Makes SurgeryPatientActivity injectable by Dagger Hilt. The constructor adds a context-available
 * listener that calls inject, which passes the activity to onSurgeryPatientSelected on the
 * component from getComponentManager13. That method creates the ActivityComponentManager once and
 * reuses it; onCreate sets extras on its SavedStateHandleHolder when invalid, and onDestroy clears
 * the holder.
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
 * Base for SurgeryPatientActivity. It injects the activity when its context becomes available and
 * holds one ActivityComponentManager, created on first request.
 */
abstract class SurgeryPatientActivityBase extends presentation.shell.BaseSheetActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile because of the lock-free first read in getComponentManager13; it makes the manager
   * stored under the lock visible whole.
   */
  private volatile ActivityComponentManager componentManager12;

  private final Object componentLock12 = new Object();

  /**
   * Guard for inject; once true, it stays true for this instance.
   */
  private boolean injected12 = false;

  SurgeryPatientActivityBase() {
    // Registering here, before any lifecycle callback, means the listener is present when the
    // context becomes available.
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
    // Does nothing unless the application implements GeneratedComponentManager. In that case
    // lifecycleHelper is never set, and onDestroy checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = getComponentManager13().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
        // A holder that is already valid keeps its state; only an invalid one gets this activity's
        // extras.
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager13().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager13() {
    if (componentManager12 == null) {
      synchronized (componentLock12) {
        if (componentManager12 == null) {
          // The second null check, under componentLock12, keeps a thread that waited for the lock
          // from replacing the manager another thread just stored.
          componentManager12 = createComponentManager13();
        }
      }
    }
    return componentManager12;
  }

  protected ActivityComponentManager createComponentManager13(

  ) {
    // Called only under the lock in getComponentManager13; an override can supply another manager,
    // which is then cached.
    return new ActivityComponentManager(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected12) {
      // Set before the call into the component, so a re-entrant inject returns at once; the
      // component must implement SurgeryPatientListener or the cast throws.
      injected12 = true;
      ((app.ui4.SurgeryPatientListener) generatedComponent()).onSurgeryPatientSelected(
          (SurgeryPatientActivity) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory takes the superclass factory as its fallback.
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
      // lifecycleHelper is null when the application check in injectOnCreate failed, so clear is
      // skipped.
      lifecycleHelper.clear();
    }
  }
}
