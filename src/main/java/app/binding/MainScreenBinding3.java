/*
 * Builds typed access to the main_screen3 screen under a ConstraintLayout root. inflate builds the
 * tree and hands it to bind. bind looks up each ID in a fixed order and turns the two include
 * roots into ToolbarHeaderBinding and AnimatedHeaderBinding. It constructs the screen binding only
 * when every lookup has succeeded, and the first missing ID ends the search with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.AnnotationsView;

/**
 * Binds R.layout.main_screen3. details and toolbar are nested bindings, while annotations,
 * bottomNavigation and content are direct views.
 */
public final class MainScreenBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnotationsView annotations;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout content;

  /**
   * Field details wraps the view with ID main_details via ToolbarHeaderBinding. Field toolbar
   * wraps the view with ID toolbar via AnimatedHeaderBinding.
   */
  @NonNull
  public final ToolbarHeaderBinding details;

  @NonNull
  public final AnimatedHeaderBinding toolbar;

  private MainScreenBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AnnotationsView annotations, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout content, @NonNull ToolbarHeaderBinding details,
      @NonNull AnimatedHeaderBinding toolbar) {
    this.rootView = rootView;
    this.annotations = annotations;
    this.bottomNavigation = bottomNavigation;
    this.content = content;
    this.details = details;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created detached with no parent layout params, and
    // the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params at inflation time. Attaching, when requested, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding3 bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.main_details;
      // Only the include root is checked for null here. Its children are bound by
      // ToolbarHeaderBinding.bind, which can throw on its own before bottom_navigation is even
      // tried.
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_details = ToolbarHeaderBinding.bind(details);

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.annotations;
      // The lookup's generic return type is inferred from this variable. A view of another class
      // under this ID therefore fails with ClassCastException rather than the missing-view error.
      AnnotationsView annotations = ViewBindings.findChildViewById(rootView, id);
      if (annotations == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_toolbar = AnimatedHeaderBinding.bind(toolbar);

      return new MainScreenBinding3((ConstraintLayout) rootView, annotations, bottomNavigation,
          content, binding_details, binding_toolbar);
    }
    // Example: if the content FrameLayout is missing, details, bottom_navigation and annotations
    // have already been found, and the message names R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
