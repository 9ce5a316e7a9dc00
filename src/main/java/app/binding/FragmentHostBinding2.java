package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A class containing a fragment_host layout, binds up the widget records for quick-reference. */
public final class FragmentHostBinding2 implements ViewBinding {

  /* A base layout that contains the entire layout of this file, as its a root layout used when binding */
  @NonNull private final ConstraintLayout rootView;

  /** A widget record used to access the addFragment of the root layout quickly. */
  @NonNull public final ExtendedFloatingActionButton addFragment;

  /** The root layout itself. */
  @NonNull public final ConstraintLayout containerLayout;

  /** A widget record used to access the containerView of the root layout quickly. */
  @NonNull public final FragmentContainerView containerView;

  /** A widget record used to access the headerLayout of the root layout quickly. */
  @NonNull public final AppBarBinding headerLayout;

  /**
   * bind passes the same ConstraintLayout as both rootView and containerLayout.
   */
  private FragmentHostBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addFragment,
      @NonNull ConstraintLayout containerLayout,
      @NonNull FragmentContainerView containerView,
      @NonNull AppBarBinding headerLayout) {
    this.rootView = rootView;
    this.addFragment = addFragment;
    this.containerLayout = containerLayout;
    this.containerView = containerView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.bottom_nav_host. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentHostBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_nav_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Lookups stop at the first missing view.
   */
  @NonNull
  public static FragmentHostBinding2 bind(@NonNull View rootView) {
     int id;
      missingId: {
      id = R.id.addFragment;

      ExtendedFloatingActionButton addFragment = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.addFragment);
      if (addFragment == null) {
                                 break missingId;
                               }

      // The root view doubles as the container layout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // id is not reassigned for containerLayout, because that value comes from the root rather
      // than a lookup. A root of the wrong type throws ClassCastException before containerView is
      // looked up.
      id = R.id.containerView;
      FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.containerView);
      if (containerView == null) {
                                   break missingId;
                                 }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      if (headerLayout == null) {
                                  break missingId;
                                }
      // AppBarBinding.bind runs last, after every plain view has been found.
      AppBarBinding binding_headerLayout = AppBarBinding.bind(headerLayout);

      // containerLayout is passed twice, so getRoot() and containerLayout return the same object.
      return new FragmentHostBinding2(containerLayout, addFragment,
          containerLayout, containerView, binding_headerLayout);
    }
    // Names the ID whose lookup returned null, for example package:id/containerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
