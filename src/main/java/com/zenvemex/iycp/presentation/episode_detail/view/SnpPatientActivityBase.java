package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for SnpPatientActivity, extending AppCompatActivity. It injects once the context is
 * available and keeps one lazily created ca.a_2.
 */
abstract class SnpPatientActivityBase extends androidx.appcompat.app.AppCompatActivity implements ea.b_2 {
  /**
   * Volatile so the lock-free first read in getComponentManager sees a fully constructed object.
   */
  private volatile ca.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SnpPatientActivityBase() {
    registerInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ba.a_2.a(this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  private ca.g_2 lifecycleHelper;

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void injectOnCreate() {
    // Skipped unless the application implements ea.b_2. lifecycleHelper then stays null, which
    // onDestroy guards against.
    if (getApplication() instanceof ea.b_2) {
      lifecycleHelper = getComponentManager().b();
      if (lifecycleHelper.b()) {
        lifecycleHelper.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object za() {
    return getComponentManager().za();
  }

  public final ca.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so racing threads share a single instance.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ca.a_2 createComponentManager(

  ) {
    return new ca.a_2(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected) {
      // Set first, so a re-entrant inject() cannot inject twice.
      injected = true;
      ((app.ui4.PatientActivityCallback) za()).onPatientChosen(
          (SnpPatientActivity) ea.d_2.a(this)
      );
    }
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
