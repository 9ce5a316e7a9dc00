package com.zenvemex.iycp.presentation.pathological_anatomy.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.checks.ComponentSupplier;
import app.checks.Identity;
import app.di.ActivityComponentProvider;
import app.di.ComponentHolder;
import app.pathology.listeners.PathologicalAnatomyListCallback;
import app.viewmodel.ViewModelFactoryProvider;

import contextaware.ContextReadyListener;

/**
 * The activity is injected once, as soon as its context is available. When the application
 * supplies components, the component holder is kept from onCreate until onDestroy.
 */
abstract class InjectableActivity extends AppCompatActivity implements ComponentSupplier {
  private ComponentHolder componentHolder;
  private volatile ActivityComponentProvider componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  InjectableActivity() {
    // The listener is registered in the constructor so it fires inside super.onCreate, before
    // subclass onCreate code reads injected fields.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new ContextReadyListener() {
      @Override
      public void onContextReady(Context context) {
        InjectableActivity.this.injectActivity();
      }
    });
  }

  private void injectIfNeeded() {
    // If the application is not a ComponentSupplier, componentHolder stays null and onDestroy
    // skips the release.
    if (getApplication() instanceof ComponentSupplier) {
      this.componentHolder = getComponentManager().getHolder();
      if (this.componentHolder.isReady()) {
        this.componentHolder.initialize(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentProvider getComponentManager() {
    // Double-checked locking on a volatile field means concurrent callers get a single instance.
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected ActivityComponentProvider createComponentManager() {
    return new ActivityComponentProvider(this);
  }

  protected void injectActivity() {
    // The flag keeps injection to at most once, even if the context becomes available again.
    if (!this.injected) {
      this.injected = true;
      ((PathologicalAnatomyListCallback)supply()).bindActivity(Identity.identity(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (this.componentHolder != null) {
      this.componentHolder.release();
    }
  }

  @Override
  public final Object supply() {
    return getComponentManager().supply();
  }
}
