/*
 * Provides the Hilt wiring for SnpEvaluationAdditionalDataActivity. Construction registers a
 * listener that injects dependencies once a context exists, during super.onCreate and so before
 * the subclass's onCreate body reads its fields. The activity component manager is created lazily
 * behind a lock and serves as the injector through generatedComponent(). onCreate seeds the
 * SavedStateHandleHolder with default creation extras when it is invalid, and onDestroy clears it
 * if it was obtained.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import app.discharge.SnpEvaluationInjector;
import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseSnpEvaluationAdditionalDataActivity extends AppCompatActivity implements
    GeneratedComponentManager<Object> {

  private final Object lock = new Object();
  /**
   * Volatile so a thread that skips the lock still reads a completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;
  /**
   * Stays null when the application is not a GeneratedComponentManager.
   */
  private SavedStateHandleHolder componentHolder;

  BaseSnpEvaluationAdditionalDataActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseSnpEvaluationAdditionalDataActivity.this.inject();
      }
    });
  }

  private void initComponentHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default ViewModel creation through Hilt's activity factory, with the superclass
    // factory as the wrapped fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Second null check inside the lock keeps two racing threads from each creating a manager.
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

  // Injects the activity's dependencies only once, when a context first becomes available.
  protected void inject() {
    if (!injected) {
      // Flag is set first, so a repeated context callback does not inject twice.
      injected = true;

      SnpEvaluationInjector injector = (SnpEvaluationInjector) generatedComponent();

      // Valid only when the runtime instance is SnpEvaluationAdditionalDataActivity, the type
      // SnpEvaluationInjector expects.
      SnpEvaluationAdditionalDataActivity activity = (SnpEvaluationAdditionalDataActivity) UnsafeCasts.unsafeCast(
          this);
      injector.inject(activity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
