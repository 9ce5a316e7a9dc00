/*
 * Maps the detail layout, a ConstraintLayout root, to typed references for twenty-three child
 * views plus one nested IconGridBinding, so callers reach them as final fields. Only bind is
 * provided: it walks the ids in a fixed order, resolves each with ViewBindings.findChildViewById,
 * and stops at the first miss by breaking out of a labelled block with that id still held, which
 * it then turns into a NullPointerException message. The nested grid is bound by
 * IconGridBinding.bind partway through, so its own checks run before the lookups that follow it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

/**
 * Holds only final fields set once in the constructor, so each instance is a fixed snapshot of one
 * view tree; binding a different tree needs a new call to bind.
 */
public final class DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than a drawn widget, yet bind requires it like any
   * other child.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView badgeImage;

  /**
   * footerLayout is found by id, but the footer views declared after it are looked up from the
   * root too, not from inside this layout, so they resolve wherever they sit below the root.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  /**
   * Binding for the sub-layout found under R.id.iconGrid; IconGridBinding.bind casts that view to
   * LinearLayout, so the view with this id must be one.
   */
  @NonNull
  public final IconGridBinding iconGrid;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Argument order must match the call in bind exactly; many neighbours share a type, such as the
   * TextView parameters, so a swap would still compile and cross two fields.
   */
  private DetailBinding(@NonNull final ConstraintLayout rootView, @NonNull final Barrier topBarrier,
      @NonNull final Barrier bottomBarrier, @NonNull final LinearLayout contentLayout,
      @NonNull final ImageView iconStart, @NonNull final ImageView iconEnd,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView captionText, @NonNull final TextView detailText,
      @NonNull final ImageView arrowImage, @NonNull final TextView priceText,
      @NonNull final ImageView badgeImage, @NonNull final ConstraintLayout footerLayout,
      @NonNull final TextView footerTitle, @NonNull final TextView footerSubtitle,
      @NonNull final AppCompatImageView footerIcon, @NonNull final TextView statusText,
      @NonNull final TextView dateText, @NonNull final TextView timeText,
      @NonNull final IconGridBinding iconGrid, @NonNull final AppCompatImageView closeButton,
      @NonNull final AppCompatImageView shareButton, @NonNull final TextView countText,
      @NonNull final ImageView avatarImage) {
    this.rootView = rootView;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.arrowImage = arrowImage;
    this.priceText = priceText;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerIcon = footerIcon;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.iconGrid = iconGrid;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.countText = countText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout, as the success path casts it; each id must map
   * to a view of the field's type, because the generic lookup result is cast when assigned.
   */
  @NonNull
  public static DetailBinding bind(@NonNull final View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // id always names the lookup in progress; e.g. if the first eighteen children are found and
    // timeText is not, id equals R.id.timeText at the break and that name goes into the message.
    missingId: {
      id = R.id.topBarrier;
      final Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      final Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconStart;
      final ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      final ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.captionText;
      final TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detailText;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      final ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.priceText;
      final TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      final ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      final ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerTitle;
      final TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footerSubtitle;
      final TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      final AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      final TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dateText;
      final TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      final TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.iconGrid;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by IconGridBinding.
      final View iconGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }
      // Not covered by the labelled block's reporting: a missing view inside the grid throws from
      // IconGridBinding.bind with that view's id, and closeButton, shareButton, countText and
      // avatarImage are then never looked up.
      final IconGridBinding binding_iconGrid = IconGridBinding.bind(iconGrid);

      id = R.id.closeButton;
      final AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      final AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.countText;
      final TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Every local here passed its null check, so the instance is complete; binding_iconGrid
      // fills the iconGrid field in place of the raw view.
      return new DetailBinding((ConstraintLayout) rootView, topBarrier, bottomBarrier,
          contentLayout, iconStart, iconEnd, titleText, subtitleText, captionText, detailText,
          arrowImage, priceText, badgeImage, footerLayout, footerTitle, footerSubtitle, footerIcon,
          statusText, dateText, timeText, binding_iconGrid, closeButton, shareButton, countText,
          avatarImage);
    }
    // Reached only via break; getResourceName expands id into its full package:type/name string,
    // for example ending in id/timeText in the case traced above.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
