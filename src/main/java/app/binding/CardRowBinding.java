/*
 * Holds typed references into the card_row layout: a CardView, an icon ImageView and three
 * TextViews, under a LinearLayout root. inflate creates the view tree and passes it to bind. bind
 * finds each child by ID in a fixed order and constructs the binding only after every lookup
 * succeeds. A missing child ends the search and is reported by resource name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class CardRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private CardRowBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull TextView detailText, @NonNull ImageView icon, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.detailText = detailText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can use its layout params. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run card, title, subtitle, icon, detail in that order. Only the first missing ID
      // in this order is reported, even if later ones are also absent.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (card, detail, icon, subtitle, title), not the
      // lookup order. The three TextViews share a type, so swapping them would still compile.
      return new CardRowBinding((LinearLayout) rootView, card, detailText, icon, subtitleText,
          titleText);
    }
    // Example: with card and card_title_text present but card_subtitle_text absent, id is left at
    // R.id.card_subtitle_text and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
