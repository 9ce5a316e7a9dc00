/*
 * Base for NewNoteActivity that wires Hilt injection. The constructor registers a
 * context-available listener; androidx dispatches it during ComponentActivity.onCreate, so the
 * fields are injected once before the subclass's own onCreate body runs. The component manager is
 * created lazily and then reused. onCreate and onDestroy set up and clear the saved-state holder
 * behind view models.
 */
package com.zenvemex.iycp.presentation.new_note.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.NewNoteComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import presentation.shell.BaseSheetActivity;

abstract class NewNoteBaseActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {
  /**
   * Guards lazy creation of componentManager. Because the field is volatile, the double-checked
   * read in getComponentManager23 skips the lock once the manager exists.
   */
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder componentHolder;

  /**
   * Becomes true on the first inject() call; later calls, from the listener or a subclass, do
   * nothing.
   */
  private boolean injected = false;

  NewNoteBaseActivity() {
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
    // The holder is only fetched when the Application itself is a generated component manager;
    // otherwise it stays null and onDestroy skips clearing it. An invalid holder receives the
    // default creation extras so view models can read saved state.
    boolean _supplier = (this.getApplication()) instanceof GeneratedComponentManager;
    if (_supplier) {
      this.componentHolder = getComponentManager23().getSavedStateHandleHolder();
      boolean _invalid = this.componentHolder.isInvalid();
      if (_invalid) {
        this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager23() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager25();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager to be stored in this activity.
   */
  protected ActivityComponentManager createComponentManager25() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's dependencies once
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewNoteComponent) generatedComponent()).inject((NewNoteActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory so view models requested through
    // the default factory can be injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupSavedStateComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (this.componentHolder != null) {
      this.componentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through getComponentManager23, so the first caller creates the manager.
    return getComponentManager23().generatedComponent();
  }
}
