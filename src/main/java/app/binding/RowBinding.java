/*
 * Binds an already inflated row whose root is a LinearLayout, giving typed access to a title and
 * three images. No inflate method exists, so callers inflate the layout themselves and pass the
 * root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView arrow;

  private RowBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // title comes from title_9, icon from icon_5 and image from image_3.
      id = R.id.title_9;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container is the root itself, not a child, so container and getRoot() return the same
      // view. This cast throws ClassCastException if the root is not a LinearLayout, and it runs
      // only after title has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.icon_5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      return new RowBinding((LinearLayout) rootView, title, container, icon, image, arrow);
    }
    // id names the lookup that failed, for example arrow if the row lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
