package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for FilterMedicalObjectByTypeActivity. It injects the activity once its context is
 * available and keeps one lazily created ca.a_2 per instance.
 */
abstract class FilterMedicalObjectByTypeActivityBase extends presentation.shell.BaseSheetActivity implements ea.b_2 {
  /**
   * Volatile so the unlocked first read in getComponentManager7 never sees a partly built
   * instance.
   */
  private volatile ca.a_2 componentManager6;

  private final Object componentLock6 = new Object();

  private boolean injected6 = false;

  FilterMedicalObjectByTypeActivityBase() {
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

  /**
   * Runs only when the application implements ea.b_2. Otherwise lifecycleHelper stays null, which
   * onDestroy allows for.
   */
  private void injectOnCreate() {
    if (getApplication() instanceof ea.b_2) {
      lifecycleHelper = getComponentManager7().b();
      if (lifecycleHelper.b()) {
        lifecycleHelper.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object za() {
    return getComponentManager7().za();
  }

  public final ca.a_2 getComponentManager7() {
    if (componentManager6 == null) {
      synchronized (componentLock6) {
        // Checked again under the lock so that two threads that both saw null do not each create
        // one.
        if (componentManager6 == null) {
          componentManager6 = createComponentManager7();
        }
      }
    }
    return componentManager6;
  }

  protected ca.a_2 createComponentManager7(

  ) {
    return new ca.a_2(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected6) {
      // The flag is set before the call, so a re-entrant inject() returns early.
      injected6 = true;
      ((app.ui4.FilterMedicalObjectListener) za()).injectFilterMedicalObject(
          (FilterMedicalObjectByTypeActivity) ea.d_2.a(this)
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
