/*
 * Binds auto_text_list: inflate builds the tree and hands its root to bind, which gathers the two
 * progress bars, the list and the overlay include under the ConstraintLayout root. bind stops at
 * the first missing view and throws a NullPointerException with its resource name, so a returned
 * binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

/**
 * Binding for auto_text_list: two ProgressBars, a RecyclerView whose id is progress_items, and an
 * overlay include wrapped as EmptyViewBinding.
 */
public final class ProgressListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressSecond;

  @NonNull
  public final EmptyViewBinding overlay;

  private ProgressListBinding2(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView list, @NonNull ProgressBar progressSecond,
      @NonNull EmptyViewBinding overlay) {
    this.rootView = rootView;
    this.progress = progress;
    this.list = list;
    this.progressSecond = progressSecond;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.auto_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding2 bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the break leaves it on the view not found. If progress
    // and overlay are both missing, progress is named.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_items;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_second;
      ProgressBar progressSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressSecond == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // EmptyViewBinding.bind checks the overlay include's own views and can throw with one of
      // its ids instead.
      EmptyViewBinding binding_overlay = EmptyViewBinding.bind(overlay);

      // The cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new ProgressListBinding2((ConstraintLayout) rootView, progress, list,
          progressSecond, binding_overlay);
    }
    // getResourceName converts the id kept at the break into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
