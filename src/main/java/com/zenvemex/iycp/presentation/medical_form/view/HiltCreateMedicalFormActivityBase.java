/*
 * Ties CreateMedicalFormActivity to a Dagger Hilt activity component and injects its members once.
 * The constructor registers a context-available listener. AndroidX runs such listeners inside the
 * ComponentActivity onCreate chain, so injectActivity has already run when injectIfNeeded is
 * reached after super.onCreate. Injection and generatedComponent share one lazily built
 * ActivityComponentManager. When the application is also a component manager, onCreate gives the
 * saved-state holder its view-model extras and onDestroy clears that holder.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.form.adapter.CreateMedicalFormActivityListener;
import presentation.shell.BaseSheetActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltCreateMedicalFormActivityBase extends BaseSheetActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that passes the unlocked null check in getComponentManager sees a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedComponentManager;

  /**
   * Guards injectActivity so members are injected at most once, even if the context listener fires
   * again.
   */
  private boolean injected = false;

  HiltCreateMedicalFormActivityBase() {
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

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads that both saw null do not each build a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant injectActivity returns at once. The cast
      // that follows requires this object to be a CreateMedicalFormActivity and the component to
      // implement CreateMedicalFormActivityListener; otherwise it throws ClassCastException.
      injected = true;
      ((CreateMedicalFormActivityListener) generatedComponent()).onMedicalFormActivity(
          (CreateMedicalFormActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so view models the component provides come from it and all
    // others fall back to that factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application is not a GeneratedComponentManager, because injectIfNeeded
    // then leaves it unset.
    if (savedComponentManager != null) {
      savedComponentManager.clear();
    }
  }

  private void injectIfNeeded() {
    // Hands the default view-model creation extras to the component holder when it asks for them.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedComponentManager = this.getComponentManager().getSavedStateHandleHolder();
      if (savedComponentManager.isInvalid()) {
        savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
