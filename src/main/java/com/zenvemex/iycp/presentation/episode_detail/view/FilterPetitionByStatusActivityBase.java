/*
 * Connects FilterPetitionByStatusActivity to Dagger Hilt. inject, triggered by a context-available
 * listener, passes the activity to its activity component, and onCreate and onDestroy set up and
 * release the component manager's SavedStateHandleHolder. All component access goes through
 * getComponentManager8, which creates the manager once and then reuses it.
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
 * Base for FilterPetitionByStatusActivity. It injects the activity when its context becomes
 * available and creates one ActivityComponentManager per instance on first use.
 */
abstract class FilterPetitionByStatusActivityBase extends presentation.shell.BaseSheetActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager7;

  /**
   * A private lock object, so no code outside this class can synchronize on it and hold up
   * creation of the manager.
   */
  private final Object componentLock7 = new Object();

  private boolean injected7 = false;

  FilterPetitionByStatusActivityBase() {
    // Registered in the constructor, before any lifecycle callback, so injection is hooked up from
    // the start.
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
    // Skipped unless the application implements GeneratedComponentManager. In that case
    // lifecycleHelper stays null, hence the null check in onDestroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Goes through getComponentManager8, which builds the manager here if no earlier call has
      // done so.
      lifecycleHelper = getComponentManager8().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through getComponentManager8, so the component always comes from the single
    // manager of this instance.
    return getComponentManager8().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager8() {
    if (componentManager7 == null) {
      synchronized (componentLock7) {
        if (componentManager7 == null) {
          componentManager7 = createComponentManager8();
        }
      }
    }
    return componentManager7;
  }

  /**
   * Called at most once per instance, from inside the lock in getComponentManager8; a subclass may
   * override it to supply another manager.
   */
  protected ActivityComponentManager createComponentManager8(

  ) {
    return new ActivityComponentManager(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected7) {
      injected7 = true;
      ((app.ui4.FilterPetitionListener) generatedComponent()).injectFilterPetition(
          (FilterPetitionByStatusActivity) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which remains the fallback for view
    // models the component does not provide.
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
      // Releases the holder after super.onDestroy; skipped when the application check left it
      // null.
      lifecycleHelper.clear();
    }
  }
}
