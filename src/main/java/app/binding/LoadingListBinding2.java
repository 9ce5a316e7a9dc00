/*
 * Gives typed access to the loading_list layout: a list, two progress bars, an empty-state text, a
 * constraint barrier and three included sub-layouts. inflate passes the inflated root to bind.
 * bind walks eight ids in a fixed order and wraps each include in its binding class as soon as it
 * is found. It throws a NullPointerException naming the first missing id, and every field is final
 * and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class LoadingListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from R.id.entry_list.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EmptyViewBinding headerLayout;

  /**
   * Wraps the list_footer_layout include.
   */
  @NonNull
  public final FooterBinding2 footerLayout;

  /**
   * Barrier is a View subclass from ConstraintLayout, so it is found by id like any other child,
   * and bind fails if it is absent.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound from list_progress_bar. loadingBar below is a separate ProgressBar from loading_bar, so
   * the two fields are not interchangeable.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Wraps the toolbar_layout include through ProgressItemBinding.bind.
   */
  @NonNull
  public final ProgressItemBinding toolbarLayout;

  /**
   * Read from R.id.no_items_text.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar loadingBar;

  private LoadingListBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemList,
      @NonNull EmptyViewBinding headerLayout, @NonNull FooterBinding2 footerLayout,
      @NonNull Barrier barrier, @NonNull ProgressBar progressBar,
      @NonNull ProgressItemBinding toolbarLayout, @NonNull TextView emptyText,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.barrier = barrier;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.emptyText = emptyText;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the root gets layout params for that parent
    // type while bind still receives the layout root itself.
    View root = inflater.inflate(R.layout.loading_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Worked case: if entry_list is missing, the block exits at the first check, id stays
    // R.id.entry_list, and none of the three includes is bound.
    missingId: {
      id = R.id.entry_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // headerLayout is the form_layout include, bound as EmptyViewBinding. A view missing
      // inside it throws from that bind before list_footer_layout is checked.
      id = R.id.form_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      EmptyViewBinding binding_headerLayout = EmptyViewBinding.bind(headerLayout);

      id = R.id.list_footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      FooterBinding2 binding_footerLayout = FooterBinding2.bind(footerLayout);

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.list_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ProgressItemBinding binding_toolbarLayout = ProgressItemBinding.bind(toolbarLayout);

      id = R.id.no_items_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new LoadingListBinding2((ConstraintLayout) rootView, itemList, binding_headerLayout,
          binding_footerLayout, barrier, progressBar, binding_toolbarLayout, emptyText, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
