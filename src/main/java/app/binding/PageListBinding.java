/*
 * Wraps the page_list layout: a ConstraintLayout root holding a RecyclerView and three included
 * sections, each bound through its own binding class. inflate builds the tree and calls bind. bind
 * looks the views up in order and throws a NullPointerException naming the first missing id.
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

public final class PageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AnimatedHeaderBinding footer;

  @NonNull
  public final ProgressItemBinding empty;

  private PageListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding header,
      @NonNull RecyclerView list, @NonNull AnimatedHeaderBinding footer,
      @NonNull ProgressItemBinding empty) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
    this.footer = footer;
    this.empty = empty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attachToParent true needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is bound before the list is looked up, so any failure inside
      // AppBarBinding.bind surfaces first.
      AppBarBinding binding_header = AppBarBinding.bind(header);

      id = R.id.page_items;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_footer = AnimatedHeaderBinding.bind(footer);

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The footer and empty includes are bound the same way, so these fields hold the nested
      // bindings rather than the include roots.
      ProgressItemBinding binding_empty = ProgressItemBinding.bind(empty);

      // rootView is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new PageListBinding((ConstraintLayout) rootView, binding_header, list, binding_footer,
          binding_empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
