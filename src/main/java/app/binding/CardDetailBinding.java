/*
 * Gives typed access to the card_detail layout, including two included sub-layouts that are
 * exposed as their own binding objects instead of raw views. inflate creates the tree from
 * card_detail and hands the root to bind. bind checks nine required children in a fixed order and
 * wraps the footer and counter views with their own binding classes. The holder is constructed
 * only when every child is present. There is no one-argument inflate here, so callers pass a
 * parent, or null, and the attach flag themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class CardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the object that ProgressImageBinding.bind made from the view with id card_footer, not
   * that view itself.
   */
  @NonNull
  public final ProgressImageBinding cardFooter;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the ImageRowBinding built from the view with id counter, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final ImageRowBinding counter;

  /**
   * Typed as plain View, so a view of any class with id divider meets the check in bind.
   */
  @NonNull
  public final View divider;

  private CardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ProgressImageBinding cardFooter, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout detailsLayout,
      @NonNull TextView priceText, @NonNull TextView statusText, @NonNull ImageRowBinding counter,
      @NonNull View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardFooter = cardFooter;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.priceText = priceText;
    this.statusText = statusText;
    this.counter = counter;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only shapes the root's layout params here; the view is
    // attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null exits this block with id left on the missing view. If
    // card_view through status_text_2 are found but counter is missing, id holds R.id.counter.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_footer;
      // Kept as a plain View because the nested binding class, not this one, reads its children.
      View cardFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardFooter == null) {
        break missingId;
      }
      // The nested bind runs as soon as the footer is found, before the lookups that follow.
      ProgressImageBinding binding_cardFooter = ProgressImageBinding.bind(cardFooter);

      id = R.id.title_text_2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.status_text_2;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.counter;
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      ImageRowBinding binding_counter = ImageRowBinding.bind(counter);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup has succeeded; a root of another
      // type then throws ClassCastException instead of the missing-view error.
      return new CardDetailBinding((ConstraintLayout) rootView, cardView, binding_cardFooter,
          titleText, subtitleText, detailsLayout, priceText, statusText, binding_counter, divider);
    }
    // Resolves the id that caused the exit to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
