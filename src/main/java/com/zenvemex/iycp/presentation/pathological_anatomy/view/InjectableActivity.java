/*
 * Base activity that wires a Hilt-style component into the screen. The constructor registers a
 * context-available listener, and that listener asks the component for the
 * PathologicalAnatomyListCallback and passes the activity to its bindActivity. The component
 * manager is created lazily, at most once, under a lock and is shared by supply and the
 * saved-state setup. After super.onCreate, the saved-state holder is fetched and given default
 * creation extras when it is invalid. The holder is cleared in onDestroy.
 */
package com.zenvemex.iycp.presentation.pathological_anatomy.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Supplier;
import app.checks.Identity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.pathology.listeners.PathologicalAnatomyListCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

abstract class InjectableActivity extends AppCompatActivity implements Supplier {
  /**
   * Stays null unless injectIfNeeded found a Supplier application; onDestroy relies on that null.
   */
  private SavedStateHandleHolder componentHolder;
  /**
   * Volatile so that the unlocked first check in getComponentManager sees a manager fully built by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Guards injectActivity, so a repeated context-available callback does not bind the activity
   * twice.
   */
  private boolean injected = false;

  InjectableActivity() {
    // The listener fires when AppCompatActivity makes the context available inside super.onCreate,
    // so the fields are bound before subclass code after that call runs.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        InjectableActivity.this.injectActivity();
      }
    });
  }

  /**
   * Despite its name this does no field injection; it only prepares the saved-state holder.
   */
  private void injectIfNeeded() {
    // If the application is not a Supplier, componentHolder stays null and onDestroy
    // skips the release.
    if (getApplication() instanceof Supplier) {
      this.componentHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it gets the activity's default ones.
      if (this.componentHolder.isInvalid()) {
        this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform factory so that view models are created through the activity component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the second null test inside the lock stops two threads from each
    // creating a manager.
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!this.injected) {
      // Set before binding, so a binding that re-enters this method returns without binding again.
      this.injected = true;
      ((PathologicalAnatomyListCallback)supply()).bindActivity((PathologicalAnatomyListActivity) Identity.identity(this));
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
      this.componentHolder.clear();
    }
  }

  @Override
  public final Object supply() {
    // Every call goes through the same lazily created manager, so each caller gets that manager's
    // component.
    return getComponentManager().generatedComponent();
  }
}
