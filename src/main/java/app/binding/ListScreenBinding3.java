/*
 * Gives typed access to the list_screen3 layout: a progress bar, an empty-state text, a
 * RecyclerView and three included sub-layouts, each wrapped in its own binding class. The inflate
 * overloads create the tree and pass its root to bind. bind checks six children in a fixed order,
 * wraps each include as soon as it is found, and builds the holder only when everything is
 * present. A missing child ends bind with a NullPointerException naming that child's id.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ListScreenBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ProgressItemBinding built from the view with id section_block_view.
   */
  @NonNull
  public final ProgressItemBinding titleBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  /**
   * A DetailBinding built from the view with id include3.
   */
  @NonNull
  public final DetailBinding emptyState;

  @NonNull
  public final RecyclerView listView;

  /**
   * An AppBarBinding built from the view with id meta_section_view.
   */
  @NonNull
  public final AppBarBinding toolbar;

  private ListScreenBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ProgressItemBinding titleBar, @NonNull ProgressBar progressBar,
      @NonNull TextView emptyText, @NonNull DetailBinding emptyState,
      @NonNull RecyclerView listView, @NonNull AppBarBinding toolbar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.emptyState = emptyState;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.list_screen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding3 bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits with id on that view. For example, if section_block_view,
    // progress_bar and empty_text_2 are found but include3 is absent, the message names include3,
    // and only titleBar has been wrapped by then.
    missingId: {
      id = R.id.section_block_view;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The id section_block_view is also bound as ProgressItemBinding by ScrollContentBinding2;
      // lookups are scoped to rootView, so the two layouts do not interfere.
      ProgressItemBinding binding_titleBar = ProgressItemBinding.bind(titleBar);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.empty_text_2;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.include3;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The id include3 is wrapped here as DetailBinding, while ScrollContentBinding2 wraps its
      // own include3 as ButtonPanelBinding2; each type follows from the layout being bound.
      DetailBinding binding_emptyState = DetailBinding.bind(emptyState);

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.meta_section_view;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      // Casts the root to ConstraintLayout; another root type throws ClassCastException after all
      // six lookups succeed.
      return new ListScreenBinding3((ConstraintLayout) rootView, binding_titleBar, progressBar,
          emptyText, binding_emptyState, listView, binding_toolbar);
    }
    // Names the missing view by resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
