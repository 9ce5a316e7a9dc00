package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for RehabilitationPatientActivity. It injects the activity when its context becomes
 * available and holds a single ca.a_2 created on first use.
 */
abstract class RehabilitationPatientActivityBase extends presentation.shell.BaseSheetActivity implements ea.b_2 {
  /**
   * Volatile so the double-checked read in getComponentManager12 is safe across threads.
   */
  private volatile ca.a_2 componentManager11;

  private final Object componentLock11 = new Object();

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

  private ca.g_2 lifecycleHelper;

  private void injectOnCreate() {
    // Runs only when the application implements ea.b_2. Otherwise lifecycleHelper is left null,
    // which onDestroy allows for.
    if (getApplication() instanceof ea.b_2) {
      lifecycleHelper = getComponentManager12().b();
      if (lifecycleHelper.b()) {
        lifecycleHelper.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object za() {
    return getComponentManager12().za();
  }

  public final ca.a_2 getComponentManager12() {
    if (componentManager11 == null) {
      synchronized (componentLock11) {
        // Rechecked inside the lock so two racing threads do not each create one.
        if (componentManager11 == null) {
          componentManager11 = createComponentManager12();
        }
      }
    }
    return componentManager11;
  }

  protected ca.a_2 createComponentManager12(

  ) {
    return new ca.a_2(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected11) {
      // The flag is set before the call, so nested re-entry does not inject twice.
      injected11 = true;
      ((app.ui4.RehabilitationPatientListener) za()).onRehabilitationPatientSelected(
          (RehabilitationPatientActivity) ea.d_2.a(this)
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
