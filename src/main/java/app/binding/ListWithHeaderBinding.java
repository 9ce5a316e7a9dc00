/*
 * Binds the list_with_header layout, a list and two included sub-layouts under a ConstraintLayout
 * root. bind finds main_list, toolbar_layout and bottom_layout in that order and wraps the two
 * includes in ProgressItemBinding and FooterBinding2. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class ListWithHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from R.id.main_list.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressItemBinding toolbarLayout;

  /**
   * Wraps the bottom_layout include.
   */
  @NonNull
  public final FooterBinding2 footerLayout;

  private ListWithHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemList,
      @NonNull ProgressItemBinding toolbarLayout, @NonNull FooterBinding2 footerLayout) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.toolbarLayout = toolbarLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can size the root's layout params; attach stays false
    // so that the view handed to bind is the layout root.
    View root = inflater.inflate(R.layout.list_with_header, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Worked case: with only bottom_layout missing, main_list is found and
    // ProgressItemBinding.bind still runs before the block exits with id set to
    // R.id.bottom_layout.
    missingId: {
      id = R.id.main_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ProgressItemBinding binding_toolbarLayout = ProgressItemBinding.bind(toolbarLayout);

      id = R.id.bottom_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      FooterBinding2 binding_footerLayout = FooterBinding2.bind(footerLayout);

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ListWithHeaderBinding((ConstraintLayout) rootView, itemList,
          binding_toolbarLayout, binding_footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
