package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for OtherPatientTasksActivity. It injects the activity when its context becomes available
 * and keeps one ca.a_2, created on first request.
 */
abstract class OtherPatientTasksActivityBase extends presentation.shell.BaseSheetActivity implements ea.b_2 {
  /**
   * Volatile so the lock-free first check in getComponentManager10 sees a fully built object.
   */
  private volatile ca.a_2 componentManager9;

  private final Object componentLock9 = new Object();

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

  private ca.g_2 lifecycleHelper;

  private void injectOnCreate() {
    // Does nothing unless the application implements ea.b_2. lifecycleHelper then stays null,
    // which onDestroy tolerates.
    if (getApplication() instanceof ea.b_2) {
      lifecycleHelper = getComponentManager10().b();
      if (lifecycleHelper.b()) {
        lifecycleHelper.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object za() {
    return getComponentManager10().za();
  }

  public final ca.a_2 getComponentManager10() {
    if (componentManager9 == null) {
      synchronized (componentLock9) {
        // The repeated null check under the lock stops two threads from each creating one.
        if (componentManager9 == null) {
          componentManager9 = createComponentManager10();
        }
      }
    }
    return componentManager9;
  }

  protected ca.a_2 createComponentManager10(

  ) {
    return new ca.a_2(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected9) {
      // Set before the call so a nested inject() cannot inject twice.
      injected9 = true;
      ((app.ui4.OtherPatientTasksListener) za()).injectOtherPatientTasks(
          (OtherPatientTasksActivity) ea.d_2.a(this)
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
