package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for SurgeryPatientActivity. It injects the activity when its context becomes available and
 * holds one ca.a_2, created on first request.
 */
abstract class SurgeryPatientActivityBase extends presentation.shell.BaseSheetActivity implements ea.b_2 {
  /**
   * Volatile because getComponentManager13 reads it before taking the lock.
   */
  private volatile ca.a_2 componentManager12;

  private final Object componentLock12 = new Object();

  private boolean injected12 = false;

  SurgeryPatientActivityBase() {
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
    // Does nothing unless the application implements ea.b_2. In that case lifecycleHelper is never
    // set, and onDestroy checks for null.
    if (getApplication() instanceof ea.b_2) {
      lifecycleHelper = getComponentManager13().b();
      if (lifecycleHelper.b()) {
        lifecycleHelper.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object za() {
    return getComponentManager13().za();
  }

  public final ca.a_2 getComponentManager13() {
    if (componentManager12 == null) {
      synchronized (componentLock12) {
        // The repeated check under the lock prevents two threads from each creating an instance.
        if (componentManager12 == null) {
          componentManager12 = createComponentManager13();
        }
      }
    }
    return componentManager12;
  }

  protected ca.a_2 createComponentManager13(

  ) {
    return new ca.a_2(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected12) {
      // Set before the call so re-entry during injection returns early.
      injected12 = true;
      ((app.ui4.SurgeryPatientListener) za()).onSurgeryPatientSelected(
          (SurgeryPatientActivity) ea.d_2.a(this)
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
