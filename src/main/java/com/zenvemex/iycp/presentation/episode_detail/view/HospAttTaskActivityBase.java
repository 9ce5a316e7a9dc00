/*
 * Lets Dagger Hilt populate HospAttTaskActivity. A listener added in the constructor calls inject
 * when the context arrives, and inject hands the activity to the component obtained through
 * getComponentManager9, which builds its ActivityComponentManager only once. onCreate feeds the
 * manager's SavedStateHandleHolder the default view-model creation extras, and onDestroy clears it
 * again.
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
 * Base for HospAttTaskActivity. It injects the activity once its context is available and holds a
 * single lazily created ActivityComponentManager.
 */
abstract class HospAttTaskActivityBase extends presentation.shell.BaseSheetActivity implements GeneratedComponentManager<Object> {
  /**
   * Read without the lock on the fast path of getComponentManager9; volatile makes the manager
   * written inside the lock visible there fully constructed.
   */
  private volatile ActivityComponentManager componentManager8;

  private final Object componentLock8 = new Object();

  private boolean injected8 = false;

  HospAttTaskActivityBase() {
    // Added before any lifecycle callback runs, so the first context-available event already
    // triggers injection.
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
    // Only taken when the application implements GeneratedComponentManager. Otherwise
    // lifecycleHelper is never set, and onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = getComponentManager9().getSavedStateHandleHolder();
      // Only an invalid holder receives extras; a valid one is left untouched.
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager9().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager9() {
    if (componentManager8 == null) {
      synchronized (componentLock8) {
        if (componentManager8 == null) {
          // Reached at most once per instance, because the second null check under componentLock8
          // keeps a thread that waited on the lock from creating another manager.
          componentManager8 = createComponentManager9();
        }
      }
    }
    return componentManager8;
  }

  protected ActivityComponentManager createComponentManager9(

  ) {
    // Overridable so a subclass can return its own manager; whatever it returns is cached in
    // componentManager8 and reused.
    return new ActivityComponentManager(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected8) {
      // The flag is set before onTaskOpened is called, so an inject call that re-enters during it
      // returns without a second pass; the component must implement TaskActivityCallback or the
      // cast throws ClassCastException.
      injected8 = true;
      ((app.ui4.TaskActivityCallback) generatedComponent()).onTaskOpened(
          (HospAttTaskActivity) UnsafeCasts.unsafeCast(this)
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
    // Skipped when lifecycleHelper is null, which happens when the application check in
    // injectOnCreate failed.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
