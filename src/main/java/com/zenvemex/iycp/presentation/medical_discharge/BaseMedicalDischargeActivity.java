/*
 * Provides the Hilt wiring that MedicalDischargeActivity relies on. The constructor registers a
 * context-available listener, so inject() runs during super.onCreate and fills the subclass's
 * fields before the subclass's own onCreate body goes on. The activity component is built lazily
 * and at most once, and generatedComponent() hands it out as the injector. On creation the
 * component's SavedStateHandleHolder is fetched and given the default creation extras when
 * invalid; onDestroy clears it again.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import app.discharge.MedicalDischargeActivityInjector;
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

abstract class BaseMedicalDischargeActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  private final Object lock = new Object();
  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager set by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;
  private SavedStateHandleHolder componentHolder;

  BaseMedicalDischargeActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseMedicalDischargeActivity.this.inject();
      }
    });
  }

  private void initComponentHolder() {
    // Skipped when the application is not a GeneratedComponentManager, and componentHolder then
    // stays null, which onDestroy checks.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels from the default factory go through Hilt's activity factory, which wraps the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Checked again under the lock, so a thread that waited on lock finds the manager already
        // set and builds no second one.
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
      // Set before injecting, so any later call returns at once.
      injected = true;

      MedicalDischargeActivityInjector injector = (MedicalDischargeActivityInjector) generatedComponent();
      // The cast holds only when this instance is a MedicalDischargeActivity, the type this
      // injector's inject method takes.
      injector.inject((MedicalDischargeActivity) UnsafeCasts.unsafeCast(this));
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
