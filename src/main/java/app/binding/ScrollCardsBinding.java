/*
 * Binds the scroll_cards layout, a ScrollView root whose content includes three CardViews, a
 * divider and many image and text views, and keeps a final typed reference to each. inflate always
 * takes a parent and a flag; it builds the tree and passes its root to bind. bind looks up
 * twenty-nine children in a fixed order using one pattern: set id, search, break on null. The
 * first absent id ends the block and is reported by name. A view of the wrong class under an
 * expected id throws ClassCastException during the search instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class ScrollCardsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so any view class under divider satisfies the lookup. Only its absence
   * fails.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The six icon fields are looked up one after another, from start through right, so the first
   * missing one among them is the one reported.
   */
  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The card fields are bound by id only. bind does not look at which views lie inside each card.
   */
  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final CardView cardTertiary;

  @NonNull
  public final TextView extraText;

  /**
   * Takes the root plus twenty-nine views in the same order bind finds them. Many neighbouring
   * parameters share a type, so a swapped argument at the call site would still compile.
   */
  private ScrollCardsBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconStart,
      @NonNull ImageView iconEnd, @NonNull ImageView iconTop, @NonNull ImageView iconBottom,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull ImageView badgeIcon,
      @NonNull ImageView actionIcon, @NonNull TextView labelText, @NonNull ImageView thumbnail,
      @NonNull CardView cardPrimary, @NonNull ImageView logoImage, @NonNull ImageView arrowIcon,
      @NonNull TextView valueText, @NonNull TextView captionText, @NonNull ImageView statusIcon,
      @NonNull TextView priceText, @NonNull ImageView infoIcon, @NonNull TextView nameText,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull CardView cardSecondary, @NonNull TextView noteText, @NonNull CardView cardTertiary,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.badgeIcon = badgeIcon;
    this.actionIcon = actionIcon;
    this.labelText = labelText;
    this.thumbnail = thumbnail;
    this.cardPrimary = cardPrimary;
    this.logoImage = logoImage;
    this.arrowIcon = arrowIcon;
    this.valueText = valueText;
    this.captionText = captionText;
    this.statusIcon = statusIcon;
    this.priceText = priceText;
    this.infoIcon = infoIcon;
    this.nameText = nameText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.countText = countText;
    this.cardSecondary = cardSecondary;
    this.noteText = noteText;
    this.cardTertiary = cardTertiary;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parentless overload. Pass null with false to inflate detached; true with null
    // fails in addView.
    View root = inflater.inflate(R.layout.scroll_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root because attachToRoot was false above.
    return bind(root);
  }

  @NonNull
  public static ScrollCardsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // Each lookup searches below the root's direct children and takes the first match in child
      // order, so a duplicated id binds its first occurrence.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_start;
      // From here through icon_right every lookup is an ImageView, and a TextView under any of
      // these ids throws ClassCastException.
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.icon_top;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.icon_bottom;
      ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.card_primary;
      // If card_primary names a view that is not a CardView, the assignment cast throws
      // ClassCastException, not the missing-view error.
      CardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      // The text lookups from name_text through count_text run consecutively, so the earliest
      // absent one in that run is the one named.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.card_secondary;
      // The second card is checked only after all twenty-five earlier lookups have passed.
      CardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.card_tertiary;
      CardView cardTertiary = ViewBindings.findChildViewById(rootView, id);
      if (cardTertiary == null) {
        break missingId;
      }

      id = R.id.extra_text;
      // This is the last lookup. Reaching the return below means all twenty-nine views were found.
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly, and the root is cast to ScrollView only
      // now. With long runs of ImageView and TextView parameters, a swap would compile and bind
      // the wrong views.
      return new ScrollCardsBinding((ScrollView) rootView, divider, titleText, subtitleText,
          iconStart, iconEnd, iconTop, iconBottom, iconLeft, iconRight, badgeIcon, actionIcon,
          labelText, thumbnail, cardPrimary, logoImage, arrowIcon, valueText, captionText,
          statusIcon, priceText, infoIcon, nameText, dateText, timeText, countText, cardSecondary,
          noteText, cardTertiary, extraText);
    }
    // Reached only by a break. For example, if icon_top is missing, divider through icon_end are
    // found and id is left at R.id.icon_top, so the message ends in id/icon_top. The remaining
    // twenty-three ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the full resource name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
