package com.zenvemex.iycp.presentation.medical_discharge;

import app.discharge.MedicalDischargeActivityInjector;
import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Sets up this activity's component and injects MedicalDischargeActivity's fields.
 */
abstract class BaseMedicalDischargeActivity extends AppCompatActivity implements ea.b_2 {

  private final Object lock = new Object();
  private volatile ca.a_2 componentManager;
  private boolean injected = false;
  private ca.g_2 componentHolder;

  BaseMedicalDischargeActivity() {
    // Registered in the constructor, so injection runs when the context first becomes available
    // and fields are set before subclass onCreate code uses them.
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
    // The holder is created only when the application implements the same interface as this
    // activity. Otherwise it stays null.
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
    // Double-checked locking on a volatile field creates exactly one manager, even with concurrent
    // callers.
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
    // The flag makes repeated context callbacks inject only once.
    if (!injected) {
      injected = true;

      MedicalDischargeActivityInjector injector = (MedicalDischargeActivityInjector) za();
      injector.inject((MedicalDischargeActivity) ea.d_2.a(this));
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

    // Null when the application did not implement the interface.
    if (componentHolder != null) {
      componentHolder.a();
    }
  }

  @Override
  public final Object za() {
    return getComponentManager().za();
  }
}
