package com.zenvemex.iycp.presentation.medical_form.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.form.adapter.SelectTemplateCallback;
import presentation.shell.BaseSheetActivity;

/**
 * The short-named types used here are used as they stand; everything below relies only on what
 * this class does with them.
 */
abstract class HiltSelectMedicalFormTemplateActivityBase extends BaseSheetActivity implements ea.b_2 {
  private volatile ca.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ca.g_2 savedComponentManager;

  private boolean injected = false;

  /**
   * Registered in the constructor so the listener is in place before any context-available
   * callback can fire; that callback runs injectActivity.
   */
  HiltSelectMedicalFormTemplateActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public final ca.a_2 getComponentManager() {
    // The field is volatile and guarded by the lock. The instance is created at most once, and no
    // thread sees it half built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ca.a_2 createComponentManager() {
    return new ca.a_2(this);
  }

  protected void injectActivity() {
    // The flag is set before the call, so repeat or re-entrant calls return without injecting
    // again.
    if (!injected) {
      injected = true;
      ((SelectTemplateCallback) za()).onTemplateActivitySelected(
          (SelectMedicalFormTemplateActivity) ea.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application is not an ea.b_2, because injectIfNeeded then leaves it
    // unset.
    if (savedComponentManager != null) {
      savedComponentManager.a();
    }
  }

  private void injectIfNeeded() {
    // Hands the default view-model creation extras to the component holder when it asks for them.
    if (getApplication() instanceof ea.b_2) {
      savedComponentManager = this.getComponentManager().b();
      if (savedComponentManager.b()) {
        savedComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object za() {
    return getComponentManager().za();
  }
}
