/*
 * Lets Dagger Hilt inject RehabilitationPatientActivity. inject, fired by a context-available
 * listener that the constructor registers, passes the activity to onRehabilitationPatientSelected
 * on the activity component, which getComponentManager12 obtains from a once-created
 * ActivityComponentManager. onCreate fills in the manager's SavedStateHandleHolder extras when
 * needed, and onDestroy clears that holder.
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
 * Base for RehabilitationPatientActivity. It injects the activity when its context becomes
 * available and holds a single ActivityComponentManager created on first use.
 */
abstract class RehabilitationPatientActivityBase extends presentation.shell.BaseSheetActivity implements GeneratedComponentManager<Object> {
  /**
   * Read without locking in getComponentManager12; volatile ensures that read sees a completely
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager11;

  private final Object componentLock11 = new Object();

  /**
   * Guards inject; it is set on the first call and never cleared.
   */
  private boolean injected11 = false;

  RehabilitationPatientActivityBase() {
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
    // Runs only when the application implements GeneratedComponentManager. Otherwise
    // lifecycleHelper is left null, which onDestroy allows for.
    if (getApplication() instanceof GeneratedComponentManager) {
      // The holder belongs to the component manager, so asking for it may also create the manager
      // if inject has not.
      lifecycleHelper = getComponentManager12().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the single cached manager, so repeated calls go to that one manager.
    return getComponentManager12().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager12() {
    if (componentManager11 == null) {
      synchronized (componentLock11) {
        if (componentManager11 == null) {
          // Created under componentLock11 after a second null check, so a thread that lost the
          // race reuses the first thread's manager.
          componentManager11 = createComponentManager12();
        }
      }
    }
    return componentManager11;
  }

  protected ActivityComponentManager createComponentManager12(

  ) {
    return new ActivityComponentManager(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected11) {
      // Flipped before the component call, so a re-entrant inject meanwhile skips; the component
      // must implement RehabilitationPatientListener or the cast throws.
      injected11 = true;
      ((app.ui4.RehabilitationPatientListener) generatedComponent()).onRehabilitationPatientSelected(
          (RehabilitationPatientActivity) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the fallback behind Hilt's activity factory.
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
      // lifecycleHelper stays null when the application check fails, so the clear is skipped then.
      lifecycleHelper.clear();
    }
  }
}
