package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A class containing a bottom_nav layout, binds up the widget records for quick-reference. */
public final class BottomNavBinding implements ViewBinding {

  /* A base layout that contains the entire layout of this file, as its a root layout used when binding */
  @NonNull private final ConstraintLayout rootView;

  /** A widget record used to access the bottomNav_view of the root layout quickly. */
  @NonNull public final BottomNavigationView bottomNav;

  /** A widget record used to access the navigation of the root layout quickly. */
  @NonNull public final ProgressItemBinding leftSide;

  /** A widget record used to access the placeholder of the root layout quickly. */
  @NonNull public final DetailBinding placeholder;

  /** A widget record used to access the search_bar of the root layout quickly. */
  @NonNull public final HeaderBinding searchBar;

  /** A widget record used to access the toolbars_container of the root layout quickly. */
  @NonNull public final FrameLayout toolbarsContainer;

  /**
   * leftSide holds the binding for the view whose ID is navigation. The field name and the ID
   * differ.
   */
  private BottomNavBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav,
      @NonNull ProgressItemBinding leftSide,
      @NonNull DetailBinding placeholder,
      @NonNull HeaderBinding searchBar,
      @NonNull FrameLayout toolbarsContainer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.leftSide = leftSide;
    this.placeholder = placeholder;
    this.searchBar = searchBar;
    this.toolbarsContainer = toolbarsContainer;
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
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static BottomNavBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Three of the five entries are nested bindings built from
   * included layouts, and only their roots are checked for presence here.
   */
  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
     int id;
      missingId: {
      id = R.id.bottomNav_view;

      BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottomNav_view);
      if (bottomNav == null) {
                                  break missingId;
                                }

      id = R.id.navigation;
      // The ID navigation is looked up here, but the result is stored under the name leftSide.
      View leftSide = ViewBindings.findChildViewById(rootView, R.id.navigation);
      if (leftSide == null) {
                              break missingId;
                            }
      // Each nested bind runs right after its root is found, so anything it raises comes before
      // the later lookups.
      ProgressItemBinding binding_leftSide = ProgressItemBinding.bind(leftSide);

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, R.id.placeholder);
      if (placeholder == null) {
                                 break missingId;
                               }
      DetailBinding binding_placeholder = DetailBinding.bind(placeholder);

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, R.id.search_bar);
      if (searchBar == null) {
                               break missingId;
                             }
      HeaderBinding binding_searchBar = HeaderBinding.bind(searchBar);

      id = R.id.toolbars_container;
      FrameLayout toolbarsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.toolbars_container);
      if (toolbarsContainer == null) {
                                       break missingId;
                                     }

      // Reached only when all five lookups succeeded.
      return new BottomNavBinding((ConstraintLayout) rootView, bottomNav, binding_leftSide,
          binding_placeholder, binding_searchBar, toolbarsContainer);
    }
    // The message names the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
