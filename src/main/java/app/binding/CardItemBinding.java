/*
 * Gives typed access to the views of the card_item layout, resolved by bind from a tree that
 * inflate creates or that the caller already has. bind checks each required ID in order and passes
 * two sub-layout containers to ProgressImageBinding and ProfileCardBinding. If an ID is not found,
 * bind throws a NullPointerException naming the first such ID. Only the three-argument inflate
 * exists, so a caller must always supply the parent argument and the attach choice.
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

/**
 * The constructor is private and is reached only through bind, so every field is non-null once an
 * instance exists.
 */
public final class CardItemBinding implements ViewBinding {

  private final ConstraintLayout rootLayout;

  public final ImageView coverImage;

  public final ImageView badgeImage;

  public final TextView nameText;

  public final CardView photoCard;

  /**
   * Nested binding built from the container found under profile_section_view.
   */
  public final ProgressImageBinding profileSection;

  public final ConstraintLayout infoLayout;

  public final View dividerView;

  public final TextView dateText;

  public final LinearLayout tagRow;

  public final TextView tagText;

  public final ImageView menuIcon;

  /**
   * Nested binding built from the container found under preview_section_view.
   */
  public final ProfileCardBinding previewSection;

  public final TextView priceText;

  private CardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView coverImage,
      @NonNull ImageView badgeImage, @NonNull TextView nameText, @NonNull CardView photoCard,
      @NonNull ProgressImageBinding profileSection, @NonNull ConstraintLayout infoLayout,
      @NonNull View dividerView, @NonNull TextView dateText, @NonNull LinearLayout tagRow,
      @NonNull TextView tagText, @NonNull ImageView menuIcon,
      @NonNull ProfileCardBinding previewSection, @NonNull TextView priceText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.photoCard = photoCard;
    this.profileSection = profileSection;
    this.infoLayout = infoLayout;
    this.dividerView = dividerView;
    this.dateText = dateText;
    this.tagRow = tagRow;
    this.tagText = tagText;
    this.menuIcon = menuIcon;
    this.previewSection = previewSection;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the item's own root, which bind needs, while parent
    // still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View root) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id set to the first
    // missing view, and the throw below names exactly that view.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(root, id);
      if (coverImage == null) break missingId;

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(root, id);
      if (badgeImage == null) break missingId;

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) break missingId;

      id = R.id.photo_card;
      CardView photoCard = ViewBindings.findChildViewById(root, id);
      if (photoCard == null) break missingId;

      id = R.id.profile_section_view;
      View profileSectionView = ViewBindings.findChildViewById(root, id);
      if (profileSectionView == null) break missingId;
      // Only the container's presence is checked here. ProgressImageBinding.bind resolves the
      // views inside it, and any failure there escapes this method unchanged.
      ProgressImageBinding profileSection = ProgressImageBinding.bind(profileSectionView);

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(root, id);
      if (infoLayout == null) break missingId;

      id = R.id.divider_view;
      // Declared as a plain View, so any view type with this ID satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) break missingId;

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(root, id);
      if (dateText == null) break missingId;

      id = R.id.tag_row;
      LinearLayout tagRow = ViewBindings.findChildViewById(root, id);
      if (tagRow == null) break missingId;

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(root, id);
      if (tagText == null) break missingId;

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(root, id);
      if (menuIcon == null) break missingId;

      id = R.id.preview_section_view;
      View previewSectionView = ViewBindings.findChildViewById(root, id);
      if (previewSectionView == null) break missingId;
      ProfileCardBinding previewSection = ProfileCardBinding.bind(previewSectionView);

      id = R.id.price_text_2;
      TextView priceText = ViewBindings.findChildViewById(root, id);
      if (priceText == null) break missingId;

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new CardItemBinding((ConstraintLayout) root, coverImage, badgeImage, nameText, photoCard, profileSection, infoLayout, dividerView, dateText, tagRow, tagText, menuIcon, previewSection, priceText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
