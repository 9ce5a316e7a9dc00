package app.camera;

import Y9.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checks.b_2;
import app.checks.c_2;

/**
 * Base fragment whose injection runs once, on the first attach.
 */
abstract class HiltBaseFragment1 extends Fragment implements b_2 {
  private volatile ca.f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private ContextWrapper contextWrapper;
  private boolean disableGetContext;
  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = ca.f_2.b(super.getContext(), this);
      disableGetContext = a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked creation. The volatile field lets callers that skip the lock see the finished
   * object, and the second check keeps createComponentManager to one call.
   */
  public final ca.f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected ca.f_2 createComponentManager() {
    return new ca.f_2(this);
  }

  protected void inject() {
    // The flag is set before injecting. Both onAttach overloads call here, and injection runs at
    // most once per instance.
    if (!injected) {
      // Hands this fragment to the generated component for injection
      injected = true;
      ((CameraFragmentListener) za()).onAttached((CameraFragment2) ea.d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and disableGetContext is false.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ba.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    return cloneInContext.cloneInContext(ca.f_2.c(cloneInContext, this));
  }

  @Override
  public final Object za() {
    return componentManager().za();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before ensureContext, because after it contextWrapper is never null and the first
    // condition could no longer pass.
    c_2.c(
        contextWrapper == null || ca.f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }
}
