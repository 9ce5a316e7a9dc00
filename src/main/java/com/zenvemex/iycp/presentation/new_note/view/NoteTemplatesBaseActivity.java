/*
 * Base for NoteTemplatesActivity that wires Hilt injection directly on AppCompatActivity. The
 * constructor registers a context-available listener; androidx dispatches it during
 * ComponentActivity.onCreate, so inject() fills the fields once before the subclass's onCreate
 * body runs. The component manager is created lazily under a lock and then reused. onCreate
 * prepares the saved-state holder behind view models, and onDestroy clears it.
 */
package com.zenvemex.iycp.presentation.new_note.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.NoteTemplatesComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class NoteTemplatesBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Guards lazy creation of componentManager. Because the field is volatile, the double-checked
   * read in getComponentManager skips the lock once the manager exists.
   */
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder componentHolder;

  /**
   * Becomes true on the first inject() call, so later calls return without injecting again.
   */
  private boolean injected = false;

  NoteTemplatesBaseActivity() {
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setupSavedStateComponent() {
    // The holder is only fetched when the Application is a generated component manager; otherwise
    // it stays null and onDestroy skips clearing it. An invalid holder receives the default
    // creation extras so view models can read saved state.
    boolean _supplier = (this.getApplication()) instanceof GeneratedComponentManager;
    if (_supplier) {
      this.componentHolder = getComponentManager().getSavedStateHandleHolder();
      boolean _invalid = this.componentHolder.isInvalid();
      if (_invalid) {
        this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory so view models requested through
    // the default factory can be injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager to be stored in this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's dependencies once
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NoteTemplatesComponent) generatedComponent()).inject((NoteTemplatesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupSavedStateComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when setupSavedStateComponent skipped the holder, so clearing is conditional.
    if (this.componentHolder != null) {
      this.componentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through getComponentManager, so the first caller, usually inject(), creates the
    // manager.
    return getComponentManager().generatedComponent();
  }
}
