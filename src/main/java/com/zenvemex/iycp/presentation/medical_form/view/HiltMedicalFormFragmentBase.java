package com.zenvemex.iycp.presentation.medical_form.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.form.adapter.FormListener;

abstract class HiltMedicalFormFragmentBase extends Fragment implements ea.b_2 {
  private volatile ca.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  // Wraps the host context; created lazily by initializeContext().
  private ContextWrapper contextWrapper;

  /**
   * This stays false until initializeContext runs, so getContext returns null for a fragment that
   * was never attached.
   */
  private boolean disableGetContextFix;

  private void initializeContext() {
    // The wrapper is built once and kept. Both fields come from the context of the first attach.
    if (contextWrapper == null) {
      contextWrapper = ca.f_2.b(super.getContext(), this);
      disableGetContextFix = Y9.a_2.a(super.getContext());
    }
  }

  public final ca.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ca.f_2 createComponentManager() {
    return new ca.f_2(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((FormListener) za()).onFormEvent((DetailFormFragment) ea.d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Once the flag is set, getContext returns the kept wrapper even when no host context remains.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ba.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) also calls onAttach(Activity) for an activity host; the injected
    // flag makes the second pass a no-op.
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(ca.f_2.c(inflater, this));
  }

  @Override
  public final Object za() {
    return getComponentManager().za();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before initializeContext, because afterwards the wrapper is never null. The
    // condition is false only when a kept wrapper belongs to another activity.
    ea.c_2.c(
        contextWrapper == null
            || ca.f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }
}
