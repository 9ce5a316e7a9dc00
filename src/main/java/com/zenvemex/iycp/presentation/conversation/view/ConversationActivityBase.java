/*
 * Performs the same Hilt wiring for the conversation activity, on top of BaseSheetActivity. The
 * constructor registers a context listener whose single inject call passes the activity to the
 * component's ConversationListener. One ActivityComponentManager is created lazily and feeds both
 * supply and the SavedStateHandleHolder. The holder is set up in onCreate and cleared in
 * onDestroy.
 */
package com.zenvemex.iycp.presentation.conversation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import conversation.adapters.ConversationListener;
import presentation.shell.BaseSheetActivity;

abstract class ConversationActivityBase extends BaseSheetActivity implements Supplier {

  // A boolean used to ensure the inject() method is only called once, when the first Context is
  // retrieved.
  private boolean injected4 = false;

  /**
   * Because registration happens in the constructor, inject runs during the base onCreate, before
   * subclass setup.
   */
  ConversationActivityBase() {
    addContextListener();
  }

  // Injection runs once a context is available.
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initializeViewModel() {
    if (getApplication() instanceof Supplier) {
      // Only a Supplier application gets a holder. Otherwise the field stays null and onDestroy
      // has nothing to clear.
      componentHolder = getComponentManager5().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private volatile ActivityComponentManager componentManager4;
  private final Object componentLock4 = new Object();
  private SavedStateHandleHolder componentHolder;

  /**
   * The volatile field and the second check under componentLock4 ensure that at most one manager
   * is ever assigned, even if threads race.
   */
  public final ActivityComponentManager getComponentManager5() {
    if (componentManager4 == null) {
      synchronized (componentLock4) {
        if (componentManager4 == null) {
          componentManager4 = createComponentManager5();
        }
      }
    }
    return componentManager4;
  }

  /**
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager5() {
    // Subclasses may override this to supply a different manager. It is invoked only the first
    // time getComponentManager5 finds the field null.
    return new ActivityComponentManager(this);
  }

  /** Method to inject dependencies in this class. */
  protected void inject() {
    if (!injected4) {
      // Setting the flag first makes any repeat call return immediately, so onActivityReady is
      // reached only once.
      injected4 = true;
      ((ConversationListener) supply()).onActivityReady((ConversationActivity) Identity.identity(this));
    }
  }

  @Override public ViewModelProvider.Factory
      getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeViewModel();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The holder is null when initializeViewModel skipped setup.
    if (this.componentHolder != null) {
      this.componentHolder.clear();
    }
  }

  @Override public final Object supply() {
    // The component comes from the same lazily built manager that initializeViewModel uses.
    return getComponentManager5().generatedComponent();
  }
}
