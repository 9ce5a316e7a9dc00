/*
 * Wraps an already inflated RelativeLayout that contains an ImageView, two plain Views and a
 * ProgressBar. There is no inflate method, so the caller supplies the view to bind. bind finds
 * image, first_view, second_view and progress_bar in that order. It returns a binding only when
 * all four exist, and otherwise throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class ProgressImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as View, so any widget class under first_view is accepted without a narrowing cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull View firstView, @NonNull View secondView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.image = image;
    this.firstView = firstView;
    this.secondView = secondView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The constructor order matches the lookup order here. firstView and secondView share a
      // type, so swapping them would still compile.
      return new ProgressImageBinding((RelativeLayout) rootView, image, firstView, secondView,
          progressBar);
    }
    // Example: a layout with image and first_view but no second_view reports R.id.second_view and
    // never checks progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
