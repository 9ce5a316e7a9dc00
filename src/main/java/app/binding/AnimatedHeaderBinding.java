/*
 * Holds typed references to the views of an animated header layout that was inflated elsewhere;
 * only bind is offered, with no inflate. bind walks a fixed list of child ids, stops at the first
 * one it cannot find, and throws an error that names it. Otherwise it builds one instance whose
 * fields are final and never reassigned. The root ConstraintLayout serves twice: getRoot returns
 * it, and it is also the secondContainer field, so the two always refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("all")
public final class AnimatedHeaderBinding implements ViewBinding {
  /**
   * Same object as secondContainer, because bind passes the cast root in both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as the pl.droidsonroids GifImageView. The view under R.id.gif_image must be of that
   * class, or the assignment of the findChildViewById result in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView firstBadge;

  @NonNull
  public final ImageView secondBadge;

  @NonNull
  public final ImageView thirdBadge;

  private AnimatedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull GifImageView gifImage, @NonNull ConstraintLayout firstContainer,
      @NonNull ConstraintLayout secondContainer, @NonNull TextView captionText,
      @NonNull ImageView firstBadge, @NonNull ImageView secondBadge,
      @NonNull ImageView thirdBadge) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.gifImage = gifImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.captionText = captionText;
    this.firstBadge = firstBadge;
    this.secondBadge = secondBadge;
    this.thirdBadge = thirdBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps straight to the throw below, and id still holds the id that failed. For
    // example, if first_container is absent, icon_image and gif_image were already found, id
    // equals R.id.first_container, and the message ends with that resource's name.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.gif_image;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.first_container;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      // The root view itself serves as this container.
      ConstraintLayout secondContainer = (ConstraintLayout) rootView;

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.first_badge;
      ImageView firstBadge = ViewBindings.findChildViewById(rootView, id);
      if (firstBadge == null) {
        break missingId;
      }

      id = R.id.second_badge;
      ImageView secondBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondBadge == null) {
        break missingId;
      }

      id = R.id.third_badge;
      ImageView thirdBadge = ViewBindings.findChildViewById(rootView, id);
      if (thirdBadge == null) {
        break missingId;
      }

      // secondContainer fills both the root slot and the container slot. If the root is not a
      // ConstraintLayout, the earlier cast throws ClassCastException rather than the missing-view
      // error.
      return new AnimatedHeaderBinding(secondContainer, iconImage, gifImage,
          firstContainer, secondContainer, captionText, firstBadge, secondBadge, thirdBadge);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
