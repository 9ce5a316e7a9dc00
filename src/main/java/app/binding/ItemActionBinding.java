/*
 * Gives typed access to the views of the item_action layout. Either inflate overload creates the
 * tree and passes its root to bind. bind looks up each required child by ID in a fixed order and
 * throws a NullPointerException naming the first ID that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ItemActionBinding implements ViewBinding {

  private final ConstraintLayout rootLayout;

  public final AppCompatButton actionButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final CheckBox selectCheckBox;

  private ItemActionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton actionButton, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull CheckBox selectCheckBox) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.selectCheckBox = selectCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the inflater has no parent from
    // which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item's own root rather than the parent. addView is then applied
    // only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View root) {
    int id;
    // Labeled block: any null lookup breaks out to the throw, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(root, id);
      if (actionButton == null) break missingId;

      id = R.id.icon_image_2;
      ImageView iconImage = ViewBindings.findChildViewById(root, id);
      if (iconImage == null) break missingId;

      id = R.id.title_text_5;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) break missingId;

      id = R.id.subtitle_text_2;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) break missingId;

      id = R.id.select_check_box;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(root, id);
      if (selectCheckBox == null) break missingId;

      // Reached only after all lookups succeed. The root must be a ConstraintLayout for this cast
      // to pass.
      return new ItemActionBinding((ConstraintLayout) root, actionButton, iconImage, titleText, subtitleText, selectCheckBox);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
