/*
 * Gives typed access to the nested_text layout: an embedded icon grid, wrapped in
 * IconGridBinding2, and two text views. bind checks icon_grid first, then text1 and text2, and
 * throws a NullPointerException naming the first id it cannot find. Only a complete set reaches
 * the constructor, and only the three-argument inflate is offered.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class NestedTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconGridBinding2 iconGrid;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private NestedTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final IconGridBinding2 iconGrid, @NonNull final TextView text1,
      @NonNull final TextView text2) {
    this.rootView = rootView;
    this.iconGrid = iconGrid;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below and needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.nested_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedTextBinding bind(@NonNull final View rootView) {
    int id;
    // Leaving the block early keeps the id of the missing child in id.
    missingId: {
      id = R.id.icon_grid;
      final View iconGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }
      // The grid's own children are bound here, so a fault inside the grid layout is raised by
      // IconGridBinding2.bind before text1 and text2 are checked.
      final IconGridBinding2 binding_iconGrid = IconGridBinding2.bind(iconGrid);

      id = R.id.text1;
      final TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      final TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast is checked only after all three lookups
      // succeeded.
      return new NestedTextBinding((ConstraintLayout) rootView, binding_iconGrid, text1, text2);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
