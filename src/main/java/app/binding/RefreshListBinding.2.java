package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.refresh_list. There is no single-argument inflate, so callers pass a
 * parent or null explicitly.
 */
public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ToolbarSearchBinding sectionBinding;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  private final ConstraintLayout root;

  private RefreshListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView itemList,
      @NonNull ProgressBar progressBar, @NonNull TextView emptyText,
      @NonNull ToolbarSearchBinding sectionBinding,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.itemList = itemList;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.sectionBinding = sectionBinding;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching it. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.section_binding;
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      // The included section is bound as ToolbarSearchBinding. Its inner views are checked there,
      // and a miss throws from this call before refresh_layout is looked up.
      ToolbarSearchBinding bindsectionBinding = ToolbarSearchBinding.bind(sectionBinding);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RefreshListBinding((ConstraintLayout) rootView, itemList, progressBar, emptyText,
          bindsectionBinding, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
