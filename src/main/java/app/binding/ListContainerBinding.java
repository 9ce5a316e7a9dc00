/*
 * Binds the list_container layout: a ConstraintLayout root holding an item RecyclerView, a
 * FrameLayout and three included sub-layouts, each wrapped in its own binding class. inflate hands
 * the inflated root to bind. bind looks the five children up by id in a fixed order and either
 * returns a filled instance or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class ListContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedHeaderBinding headerLayout;

  /**
   * Built from the toolbar_layout include by ProgressItemBinding.bind.
   */
  @NonNull
  public final ProgressItemBinding toolbarLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * A plain view reference, not a nested binding, found by R.id.container_layout.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Wraps the footer_layout include through FooterBinding2.bind.
   */
  @NonNull
  public final FooterBinding2 footerLayout;

  private ListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedHeaderBinding headerLayout, @NonNull ProgressItemBinding toolbarLayout,
      @NonNull RecyclerView itemList, @NonNull FrameLayout containerLayout,
      @NonNull FooterBinding2 footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.itemList = itemList;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // suit parent. Attaching is done by hand below so that the view handed to bind is the layout
    // root.
    View root = inflater.inflate(R.layout.list_container, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each include root is checked for null and its binding's bind runs at once. For example,
    // header_layout's contents are bound before toolbar_layout is even looked up, and a missing
    // footer_layout is reported only after both earlier includes were bound.
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_headerLayout = AnimatedHeaderBinding.bind(headerLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ProgressItemBinding binding_toolbarLayout = ProgressItemBinding.bind(toolbarLayout);

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      FooterBinding2 binding_footerLayout = FooterBinding2.bind(footerLayout);

      // The cast fails with ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ListContainerBinding((ConstraintLayout) rootView, binding_headerLayout,
          binding_toolbarLayout, itemList, containerLayout, binding_footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
