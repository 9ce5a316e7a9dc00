/*
 * Binds the swipe_list layout, whose root is a SwipeRefreshLayout, to a progress bar, an
 * empty-state text, a RecyclerView and an included header bound as DetailBinding. Only the
 * three-argument inflate is offered, so callers always state the parent and whether to attach.
 * bind looks up each child in order and either builds the instance or throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding implements ViewBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final DetailBinding headerBinding;

  /**
   * This is the same object as refreshLayout, because bind passes the root view for both.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  private SwipeListBinding(@NonNull SwipeRefreshLayout root, @NonNull ProgressBar progressBar,
      @NonNull TextView emptyText, @NonNull RecyclerView itemList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull DetailBinding headerBinding) {
    this.root = root;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. Attaching happens afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before every lookup, so a break leaves with the id of the first view that came
    // back null, and no later view is searched.
    missingId: {
      id = R.id.swipe_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.swipe_recycler;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The root doubles as refreshLayout without a lookup. A root of another type throws
      // ClassCastException instead of the missing-view message.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The include is bound as DetailBinding, and views missing inside it throw from that call.
      DetailBinding bindheaderBinding = DetailBinding.bind(headerBinding);

      return new SwipeListBinding((SwipeRefreshLayout) rootView, progressBar, emptyText, itemList,
          refreshLayout, bindheaderBinding);
    }
    // This is only reached by a break, and it converts id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
