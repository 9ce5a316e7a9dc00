/*
 * Turns a list_screen6 view tree into one object of typed child references. inflate creates the
 * tree and calls bind. bind checks six ids in field order, wraps the included header in
 * IncludedHeaderBinding and casts the root. The first missing id stops the search and is reported
 * by its resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds list_screen6; the LinearLayout root must hold a recycler view, an included header, a
 * refresh layout, an empty-state layout with its text, and a progress bar.
 */
public final class ListScreenBinding6 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ObservableRecyclerView from the observable scroll view library, found under the
   * recyclerView id.
   */
  @NonNull
  public final ObservableRecyclerView recyclerView;

  /**
   * Holds the included header's own binding, not a bare view.
   */
  @NonNull
  public final IncludedHeaderBinding includedHeader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  private ListScreenBinding6(@NonNull LinearLayout rootView,
      @NonNull ObservableRecyclerView recyclerView, @NonNull IncludedHeaderBinding includedHeader,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.includedHeader = includedHeader;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_screen6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding6 bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id left at that view's id, so the message after the
    // block names the first missing view and nothing after it is checked.
    missingId: {
      id = R.id.recyclerView;
      ObservableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.includedHeader;
      // The header is looked up as a plain View and wrapped by IncludedHeaderBinding.bind; an exception
      // from there stops before refreshLayout is checked.
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      IncludedHeaderBinding binding_includedHeader = IncludedHeaderBinding.bind(includedHeader);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // This is the last required view; once it is found, the binding is built.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ListScreenBinding6((LinearLayout) rootView, recyclerView, binding_includedHeader,
          refreshLayout, emptyLayout, emptyText, progressBar);
    }
    // getResourceName maps the failing numeric id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
