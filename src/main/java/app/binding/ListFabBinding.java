package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A class containing a list_fab layout, binds up the widget records for quick-reference. */
public final class ListFabBinding implements ViewBinding {

  /* A base layout that contains the entire layout of this file, as its a root layout used when binding */
  @NonNull private final ConstraintLayout rootView;

  /** A widget record used to access the listLayout of the root layout quickly. */
  @NonNull public final RecyclerView listLayout;

  /** A widget record used to access the listLayout2 of the root layout quickly. */
  @NonNull public final FloatingActionButton listLayout2;

  /** A widget record used to access the headerLayout of the root layout quickly. */
  @NonNull public final AppBarBinding listLayoutHeader;

  /**
   * listLayoutHeader is a nested AppBarBinding built from the view with ID headerLayout.
   */
  private ListFabBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listLayout,
      @NonNull FloatingActionButton listLayout2,
      @NonNull AppBarBinding listLayoutHeader) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.listLayout2 = listLayout2;
    this.listLayoutHeader = listLayoutHeader;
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
  public static ListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.home_screen_items. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ListFabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The two plain views are checked before the header
   * include.
   */
  @NonNull
  public static ListFabBinding bind(@NonNull View rootView) {
     int id;
      missingId: {
      id = R.id.listLayout;

      RecyclerView listLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.listLayout);
      if (listLayout == null) {
                                break missingId;
                              }

      id = R.id.listLayout2;
      FloatingActionButton listLayout2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.listLayout2);
      if (listLayout2 == null) {
                                 break missingId;
                               }

      id = R.id.headerLayout;
      // Only the presence of the include's root is checked here. Its inner views are left to
      // AppBarBinding.bind.
      View listLayoutHeader = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      if (listLayoutHeader == null) {
                                      break missingId;
                                    }
      AppBarBinding binding_listLayoutHeader = AppBarBinding.bind(listLayoutHeader);

      // Reached only when the list, the button and the header were all found.
      return new ListFabBinding((ConstraintLayout) rootView, listLayout, listLayout2,
          binding_listLayoutHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
