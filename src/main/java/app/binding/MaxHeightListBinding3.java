/*
 * Binds the max_height_list layout, a LinearLayout root holding a TextView and a
 * RecyclerViewWithMaxHeight, to typed fields. Both inflate overloads end in bind, which finds the
 * two children by id, text first, and throws a NullPointerException naming whichever is missing
 * first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.RecyclerViewWithMaxHeight;

public final class MaxHeightListBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerViewWithMaxHeight list;

  private MaxHeightListBinding3(@NonNull final LinearLayout rootView,
      @NonNull final TextView emptyText, @NonNull final RecyclerViewWithMaxHeight list) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxHeightListBinding3 inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxHeightListBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.max_height_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxHeightListBinding3 bind(@NonNull final View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.emptyText;
      final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list;
      // The view under R.id.list must be a RecyclerViewWithMaxHeight, since the lookup result is
      // cast to that type on assignment.
      final RecyclerViewWithMaxHeight list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; if both are missing, only emptyText is reported,
      // since it is checked first.
      return new MaxHeightListBinding3((LinearLayout) rootView, emptyText, list);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
