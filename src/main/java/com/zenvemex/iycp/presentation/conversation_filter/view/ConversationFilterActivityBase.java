/*
 * Wires the conversation filter activity to its Hilt component. A context listener set up in the
 * constructor runs inject once, passing the concrete activity to the component's
 * ConversationFilterCallback. The component manager is built lazily under a lock and serves both
 * supply and the SavedStateHandleHolder. That holder is prepared in onCreate and cleared in
 * onDestroy.
 */
package com.zenvemex.iycp.presentation.conversation_filter.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.settings.items.ConversationFilterCallback;

abstract class ConversationFilterActivityBase extends AppCompatActivity implements Supplier {

  // A boolean used to ensure the inject() method is only called once, when the first Context is
  // retrieved.
  private boolean injected = false;

  /**
   * Registering in the constructor means attachActivity runs during the base onCreate, before
   * ConversationFilterActivity reads its injected fields.
   */
  ConversationFilterActivityBase() {
    addContextListener();
  }

  // Injection runs once a context is available.
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initializeViewModel() {
    if (getApplication() instanceof Supplier) {
      // The holder is fetched only for a Supplier application. With any other application,
      // componentHolder remains null.
      componentHolder = getComponentManager().getSavedStateHandleHolder();

      // Extras are set only when the holder is invalid. A holder that is already valid is left
      // unchanged.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(
            ConversationFilterActivityBase.this.getDefaultViewModelCreationExtras()
        );
      }
    }
  }

  @Override public ViewModelProvider.Factory
      getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so that Hilt can supply view models for this activity.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private SavedStateHandleHolder componentHolder;

  public final ActivityComponentManager getComponentManager() {
    // The null check is repeated inside the lock, so a thread that waited on componentLock does
    // not build a second manager.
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
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    // Overriding this changes which manager supply and initializeViewModel share. It is called
    // once per instance.
    return new ActivityComponentManager(this);
  }

  /** Method to inject dependencies in this class. */
  protected void inject() {
    if (!injected) {
      // The flag is raised before the callback, so repeated context callbacks cannot inject twice.
      injected = true;
      ((ConversationFilterCallback) supply()).attachActivity((ConversationFilterActivity) Identity.identity(this));
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeViewModel();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // This guards the case where initializeViewModel did not create a holder.
    if (this.componentHolder != null) {
      this.componentHolder.clear();
    }
  }

  @Override public final Object supply() {
    // The first call creates the manager if onCreate has not already done so.
    return getComponentManager().generatedComponent();
  }
}
