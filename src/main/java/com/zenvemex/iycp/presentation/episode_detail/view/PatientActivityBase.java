/*
 * Hooks PatientActivity into Dagger Hilt. The context-available listener from the constructor
 * drives inject, which passes the activity to handlePatient on the activity component; that
 * component comes from one ActivityComponentManager per instance. onCreate sets creation extras on
 * the manager's SavedStateHandleHolder when it needs them, and onDestroy clears the holder.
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
 * Base for PatientActivity. It injects the activity once its context is available and holds one
 * lazily created ActivityComponentManager per instance.
 */
abstract class PatientActivityBase extends presentation.shell.BaseSheetActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile because getComponentManager11 reads it outside the lock; without it, a thread could
   * see the reference before the manager is fully built.
   */
  private volatile ActivityComponentManager componentManager10;

  private final Object componentLock10 = new Object();

  private boolean injected10 = false;

  PatientActivityBase() {
    // The listener is registered during construction, ahead of any context, so it is in place when
    // the context first becomes available.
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
    // Only when the application implements GeneratedComponentManager. Otherwise lifecycleHelper
    // remains null, and onDestroy checks for it.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = getComponentManager11().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
        // Supplies the activity's default view-model creation extras to a holder that reports
        // itself invalid.
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager11().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager11() {
    if (componentManager10 == null) {
      synchronized (componentLock10) {
        if (componentManager10 == null) {
          // Example: if two threads call getComponentManager11 at once, both may pass the outer
          // check, but only the first to take componentLock10 sees null here and builds the
          // manager; the other returns it.
          componentManager10 = createComponentManager11();
        }
      }
    }
    return componentManager10;
  }

  protected ActivityComponentManager createComponentManager11(

  ) {
    // Invoked only from within the lock, so at most one manager is made for this activity.
    return new ActivityComponentManager(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected10) {
      // The flag is set before handlePatient runs, so a nested call to inject during injection is
      // ignored; the component must implement PatientHandler or the cast fails.
      injected10 = true;
      ((app.ui4.PatientHandler) generatedComponent()).handlePatient((PatientActivity) UnsafeCasts.unsafeCast(
          this));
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
      // Null-guarded since lifecycleHelper is only assigned when the application passes the
      // GeneratedComponentManager check.
      lifecycleHelper.clear();
    }
  }
}
