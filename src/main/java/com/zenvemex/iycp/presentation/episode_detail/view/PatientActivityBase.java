package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for PatientActivity. It injects the activity once its context is available and holds one
 * lazily created ca.a_2 per instance.
 */
abstract class PatientActivityBase extends presentation.shell.BaseSheetActivity implements ea.b_2 {
  /**
   * Volatile because getComponentManager11 reads it before taking the lock.
   */
  private volatile ca.a_2 componentManager10;

  private final Object componentLock10 = new Object();

  private boolean injected10 = false;

  PatientActivityBase() {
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
    // Only when the application implements ea.b_2. Otherwise lifecycleHelper remains null, and
    // onDestroy checks for it.
    if (getApplication() instanceof ea.b_2) {
      lifecycleHelper = getComponentManager11().b();
      if (lifecycleHelper.b()) {
        lifecycleHelper.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object za() {
    return getComponentManager11().za();
  }

  public final ca.a_2 getComponentManager11() {
    if (componentManager10 == null) {
      synchronized (componentLock10) {
        // Checked again under the lock so creation happens once even when threads race.
        if (componentManager10 == null) {
          componentManager10 = createComponentManager11();
        }
      }
    }
    return componentManager10;
  }

  protected ca.a_2 createComponentManager11(

  ) {
    return new ca.a_2(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected10) {
      // Set first, so re-entering inject() during the call returns without injecting.
      injected10 = true;
      ((app.ui4.PatientHandler) za()).handlePatient((PatientActivity) ea.d_2.a(
          this));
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
