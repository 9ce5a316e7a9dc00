/*
 * Binds a row whose LinearLayout root holds a LinearLayoutCompat background, two ImageViews, a
 * TextView and a ConstraintLayout. Only the three-argument inflate is offered, so callers always
 * pass a parent argument, which may be null, and an attach flag. bind looks up five ids in order
 * and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class RowBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.background. It is a child view, separate from rootView.
   */
  @NonNull
  public final LinearLayoutCompat background;

  /**
   * imageView comes from R.id.image_view_3 and text from R.id.text_4.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView toggle;

  /**
   * A ConstraintLayout child found under R.id.wrapper_3, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private RowBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat background, @NonNull ImageView imageView, @NonNull TextView text,
      @NonNull ImageView toggle, @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.background = background;
    this.imageView = imageView;
    this.text = text;
    this.toggle = toggle;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params for the root. With attachToParent true the root is added
    // by addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding2 bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      LinearLayoutCompat background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image_view_3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // If background, image_view_3 and text_4 are found but toggle is not, id is left at
      // R.id.toggle and wrapper_3 is never searched.
      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.wrapper_3;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new RowBinding2((LinearLayout) rootView, background, imageView, text, toggle,
          wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
