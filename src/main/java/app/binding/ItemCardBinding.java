/*
 * Gives typed access to the item_card layout: images, a content LinearLayout, a CardView, four
 * text views and two included sections, each wrapped in its own binding. bind looks the children
 * up one by one in field order. For the two included sections, it passes the found view to
 * ProgressImageBinding.bind and ProfileCardBinding.bind and keeps the returned bindings as fields.
 * There is no one-argument inflate, so every caller that inflates passes a parent, which may be
 * null, and an attach flag.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressImageBinding details;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView quaternaryText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ProfileCardBinding actions;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView thumbnail, @NonNull LinearLayout content, @NonNull CardView card,
      @NonNull ProgressImageBinding details, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
      @NonNull TextView quaternaryText, @NonNull ImageView badge,
      @NonNull ProfileCardBinding actions) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.thumbnail = thumbnail;
    this.content = content;
    this.card = card;
    this.details = details;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.badge = badge;
    this.actions = actions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Field names differ from the ids: avatar comes from cover_image, thumbnail from
      // badge_image, primaryText from date_text, tertiaryText from tag_text and badge from
      // menu_icon. Search by id when matching a field to the layout.
      id = R.id.cover_image;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.content_2;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.photo_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Read as a plain View because the included section is bound by its own class below, not
      // used directly.
      id = R.id.profile_section_view;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever ProgressImageBinding.bind does with this
      // section happens before date_text and the later ids are checked.
      ProgressImageBinding binding_details = ProgressImageBinding.bind(details);

      id = R.id.date_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.quaternary_text;
      TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.preview_section_view;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // Wraps the preview_section_view include, so the actions field holds this binding, not the
      // raw view.
      ProfileCardBinding binding_actions = ProfileCardBinding.bind(actions);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCardBinding((ConstraintLayout) rootView, avatar, thumbnail, content, card,
          binding_details, primaryText, secondaryText, tertiaryText, quaternaryText, badge,
          binding_actions);
    }
    // Reached only through a break. id holds the first id whose view was missing, for example
    // menu_icon when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
