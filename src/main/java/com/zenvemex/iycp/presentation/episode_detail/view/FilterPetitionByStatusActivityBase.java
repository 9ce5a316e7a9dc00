package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for FilterPetitionByStatusActivity. It injects the activity when its context becomes
 * available and creates one ca.a_2 per instance on first use.
 */
abstract class FilterPetitionByStatusActivityBase extends presentation.shell.BaseSheetActivity implements ea.b_2 {
  /**
   * Volatile because getComponentManager8 reads it without the lock.
   */
  private volatile ca.a_2 componentManager7;

  private final Object componentLock7 = new Object();

  private boolean injected7 = false;

  FilterPetitionByStatusActivityBase() {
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
    // Skipped unless the application implements ea.b_2. In that case lifecycleHelper stays null,
    // hence the null check in onDestroy.
    if (getApplication() instanceof ea.b_2) {
      lifecycleHelper = getComponentManager8().b();
      if (lifecycleHelper.b()) {
        lifecycleHelper.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object za() {
    return getComponentManager8().za();
  }

  public final ca.a_2 getComponentManager8() {
    if (componentManager7 == null) {
      synchronized (componentLock7) {
        // This second check inside the lock keeps creation to a single instance under contention.
        if (componentManager7 == null) {
          componentManager7 = createComponentManager8();
        }
      }
    }
    return componentManager7;
  }

  protected ca.a_2 createComponentManager8(

  ) {
    return new ca.a_2(this);
  }

  // Member injection runs at most once.
  protected void inject() {
    if (!injected7) {
      // Set before injecting so a nested inject() cannot inject a second time.
      injected7 = true;
      ((app.ui4.FilterPetitionListener) za()).injectFilterPetition(
          (FilterPetitionByStatusActivity) ea.d_2.a(this)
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
