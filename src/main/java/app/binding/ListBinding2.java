/*
 * Gives typed access to the list2 layout: a RecyclerView and an included section bound through
 * ProgressItemBinding, under a LinearLayout root. inflate leads to bind, which fails with the id
 * of the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressItemBinding emptyView;

  private ListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressItemBinding emptyView) {
    this.rootView = rootView;
    this.list = list;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, a non-null parent is needed for the
    // addView below.
    View root = inflater.inflate(R.layout.list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The list comes from the id list_2, not list.
      id = R.id.list_2;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.section_block_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The emptyView field keeps this wrapping binding, so its children are reached through it
      // rather than through the raw view.
      ProgressItemBinding binding_emptyView = ProgressItemBinding.bind(emptyView);

      return new ListBinding2((LinearLayout) rootView, list, binding_emptyView);
    }
    // id is the lookup that broke out, so the message names either list_2 or section_block_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
