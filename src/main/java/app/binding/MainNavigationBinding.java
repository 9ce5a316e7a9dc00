/*
 * Gives typed access to the main navigation screen: a BottomNavigationView, a FrameLayout used as
 * fragment container, and two included sections wrapped in their own bindings. The inflate
 * overloads create the layout and call bind, which looks up each child in turn. bind wraps the
 * includes and throws a NullPointerException naming the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainNavigationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Typed as FrameLayout here, so the layout must declare a FrameLayout under fragment_container
   * or the cast in bind fails.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * An AppBarBinding built from the child with id toolbar.
   */
  @NonNull
  public final AppBarBinding emptyState;

  /**
   * A ProgressItemBinding built from the child with id header_section.
   */
  @NonNull
  public final ProgressItemBinding headerSection;

  private MainNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull AppBarBinding emptyState, @NonNull ProgressItemBinding headerSection) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.emptyState = emptyState;
    this.headerSection = headerSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root for bind's cast. Attaching happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break keeps id at the child that failed, so the code after the block reports that id.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The header is wrapped before the toolbar is looked up, so the header include is bound even
      // when toolbar later turns out to be missing.
      ProgressItemBinding binding_headerSection = ProgressItemBinding.bind(headerSection);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped and stored under the name emptyState.
      AppBarBinding binding_emptyState = AppBarBinding.bind(toolbar);

      // Arguments follow the constructor's order, toolbar binding before header binding, the
      // reverse of the lookup order above. Both are different types, so a swap would not compile.
      return new MainNavigationBinding((ConstraintLayout) rootView, bottomNavigation,
          fragmentContainer, binding_emptyState, binding_headerSection);
    }
    // For example, a missing bottom_navigation gives a message ending in ":id/bottom_navigation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
