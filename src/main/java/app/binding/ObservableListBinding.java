/*
 * Binds a ConstraintLayout screen that combines four included sub-layouts, an
 * ObservableRecyclerView and a ProgressBar. inflate builds the tree from R.layout.observable_list
 * and passes the root to bind. bind looks up six ids in order. For four of them it hands the found
 * view straight to the matching nested binding's bind, so each nested binding is built before the
 * next id is searched. The first missing id ends the search and is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.zenvemex.iycp.R;

public final class ObservableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedHeaderBinding animated;

  @NonNull
  public final ImageRowBinding2 list;

  /**
   * A ProgressItemBinding, not a ProgressBar, wrapping the view with id R.id.section_block_view.
   * The actual ProgressBar is held in the scrollView field.
   */
  @NonNull
  public final ProgressItemBinding progressBar;

  @NonNull
  public final ObservableRecyclerView recyclerView;

  /**
   * Looked up under R.id.scroll_view but typed as ProgressBar, so it offers no scrolling methods.
   */
  @NonNull
  public final ProgressBar scrollView;

  /**
   * Wraps the view with id R.id.meta_section_view through AppBarBinding.bind.
   */
  @NonNull
  public final AppBarBinding wrapper;

  private ObservableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedHeaderBinding animated, @NonNull ImageRowBinding2 list,
      @NonNull ProgressItemBinding progressBar, @NonNull ObservableRecyclerView recyclerView,
      @NonNull ProgressBar scrollView, @NonNull AppBarBinding wrapper) {
    this.rootView = rootView;
    this.animated = animated;
    this.list = list;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObservableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObservableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.observable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObservableListBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_section_view;
      // Included sub-layouts are first found as plain Views and then bound. A missing one is
      // therefore caught by the null check before its nested bind is called.
      View animated = ViewBindings.findChildViewById(rootView, id);
      if (animated == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_animated = AnimatedHeaderBinding.bind(animated);

      id = R.id.list_5;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      ImageRowBinding2 binding_list = ImageRowBinding2.bind(list);

      id = R.id.section_block_view;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressItemBinding binding_progressBar = ProgressItemBinding.bind(progressBar);

      id = R.id.recycler_view_4;
      // The found view must be an ObservableRecyclerView. A different class under this id fails
      // with ClassCastException at this assignment.
      ObservableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ProgressBar scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.meta_section_view;
      View wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }
      AppBarBinding binding_wrapper = AppBarBinding.bind(wrapper);

      return new ObservableListBinding((ConstraintLayout) rootView, binding_animated, binding_list,
          binding_progressBar, recyclerView, scrollView, binding_wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
