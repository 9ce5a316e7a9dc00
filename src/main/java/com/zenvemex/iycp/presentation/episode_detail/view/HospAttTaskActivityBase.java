package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for HospAttTaskActivity. It injects the activity once its context is available and holds a
 * single lazily created ca.a_2.
 */
abstract class HospAttTaskActivityBase extends presentation.shell.BaseSheetActivity implements ea.b_2 {
  /**
   * Volatile so the double-checked read in getComponentManager9 is safe across threads.
   */
  private volatile ca.a_2 componentManager8;

  private final Object componentLock8 = new Object();

  private boolean injected8 = false;

  HospAttTaskActivityBase() {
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

  private ca.g_2 lifecycleHelper;

  private void injectOnCreate() {
    // Only taken when the application implements ea.b_2. Otherwise lifecycleHelper is never set,
    // and onDestroy checks for that.
    if (getApplication() instanceof ea.b_2) {
      lifecycleHelper = getComponentManager9().b();
      if (lifecycleHelper.b()) {
        lifecycleHelper.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object za() {
    return getComponentManager9().za();
  }

  public final ca.a_2 getComponentManager9() {
    if (componentManager8 == null) {
      synchronized (componentLock8) {
        // Rechecked under the lock so racing callers share one instance.
        if (componentManager8 == null) {
          componentManager8 = createComponentManager9();
        }
      }
    }
    return componentManager8;
  }

  protected ca.a_2 createComponentManager9(

  ) {
    return new ca.a_2(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected8) {
      // Set before the call, so re-entry during injection returns early.
      injected8 = true;
      ((app.ui4.TaskActivityCallback) za()).onTaskOpened(
          (HospAttTaskActivity) ea.d_2.a(this)
      );
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ba.a_2.a(this,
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
      lifecycleHelper.a();
    }
  }
}
