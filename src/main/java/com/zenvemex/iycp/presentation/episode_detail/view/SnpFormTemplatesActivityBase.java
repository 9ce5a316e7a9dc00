package com.zenvemex.iycp.presentation.episode_detail.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for SnpFormTemplatesActivity, extending AppCompatActivity. It injects once the context is
 * available and creates one ca.a_2 per instance on demand.
 */
abstract class SnpFormTemplatesActivityBase extends androidx.appcompat.app.AppCompatActivity implements ea.b_2 {
  /**
   * Volatile because getComponentManager checks it before locking.
   */
  private volatile ca.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SnpFormTemplatesActivityBase() {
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
    // Only when the application implements ea.b_2. Otherwise lifecycleHelper stays null, hence the
    // null check in onDestroy.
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
        // This second check under the lock keeps creation to exactly one instance.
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
      // Set before the call so that re-entry returns without injecting again.
      injected = true;
      ((app.ui4.FormTemplateCallback) za()).onTemplateChosen(
          (SnpFormTemplatesActivity) ea.d_2.a(this)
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
