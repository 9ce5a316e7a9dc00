package com.zenvemex.iycp.presentation.medical_discharge;

import app.discharge.SnpEvaluationInjector;
import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Same setup as BaseMedicalDischargeActivity, but it injects SnpEvaluationAdditionalDataActivity.
 */
abstract class BaseSnpEvaluationAdditionalDataActivity extends AppCompatActivity implements
    ea.b_2 {

  private final Object lock = new Object();
  private volatile ca.a_2 componentManager;
  private boolean injected = false;
  private ca.g_2 componentHolder;

  BaseSnpEvaluationAdditionalDataActivity() {
    // Registered in the constructor, so the fields are injected before the subclass's onCreate
    // uses them.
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
    // The holder exists only if the application implements this activity's interface, and stays
    // null otherwise.
    if (getApplication() instanceof ea.b_2) {
      componentHolder = getComponentManager().b();
      if (componentHolder.b()) {
        componentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final ca.a_2 getComponentManager() {
    // The volatile field and second null check inside the lock ensure a single manager instance.
    if (componentManager == null) {
      synchronized (lock) {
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

  // Injects the activity's dependencies only once, when a context first becomes available.
  protected void inject() {
    // Guards against injecting twice if the context becomes available again.
    if (!injected) {
      injected = true;

      SnpEvaluationInjector injector = (SnpEvaluationInjector) za();

      SnpEvaluationAdditionalDataActivity activity = (SnpEvaluationAdditionalDataActivity) ea.d_2.a(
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

    // Skipped when initComponentHolder did not create a holder.
    if (componentHolder != null) {
      componentHolder.a();
    }
  }

  @Override
  public final Object za() {
    return getComponentManager().za();
  }
}
