/*
 * Binds the refresh_list4 layout, whose root is a LinearLayout. It holds a swipe-refresh
 * container, a RecyclerView, content and empty-state ConstraintLayouts, an empty-state text, a
 * ProgressBar and an included app bar wrapped in AppBarBinding. inflate builds the tree and calls
 * bind, which checks seven ids in a fixed order. bind throws a NullPointerException naming the
 * first absent id and otherwise builds the binding with every field non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class RefreshListBinding4 implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a LinearLayout, and getRoot() returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding include3;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is filled from the id loading_progress.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  private RefreshListBinding4(@NonNull final LinearLayout rootView,
      @NonNull final AppBarBinding include3, @NonNull final ConstraintLayout layoutContent,
      @NonNull final ConstraintLayout layoutEmpty, @NonNull final RecyclerView recycler,
      @NonNull final TextView textEmpty, @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.include3 = include3;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.recycler = recycler;
    this.textEmpty = textEmpty;
    this.refreshLayout = refreshLayout;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding4 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding4 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; the add below needs a non-null parent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.refresh_list4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding4 bind(@NonNull final View rootView) {
    int id;
    // Leaving the block early keeps the id of the missing child in id.
    missingId: {
      id = R.id.layout_content;
      final ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      final ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      final ConstraintLayout layoutEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.text_empty;
      final TextView textEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_3;
      // This is looked up under recycler_3, so it is a different id from the recycler_2 used by
      // other list layouts.
      final RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The field include3 comes from the id include3_2. It is looked up last, so faults inside
      // the app bar's own children surface only after the other six were found.
      id = R.id.include3_2;
      final View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      final AppBarBinding binding_include3 = AppBarBinding.bind(include3);

      // The root cast to LinearLayout is checked only here, after every lookup succeeded, so a
      // wrong root type fails with a ClassCastException.
      return new RefreshListBinding4((LinearLayout) rootView, binding_include3, layoutContent,
          layoutEmpty, recycler, textEmpty, refreshLayout, loadingProgress);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
