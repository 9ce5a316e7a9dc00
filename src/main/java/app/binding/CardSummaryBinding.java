/*
 * Wraps a card summary layout in typed view references, either by inflating R.layout.card_summary
 * or by binding an existing view tree. inflate always inflates without attaching and then adds the
 * root to the parent itself, so bind always receives the layout's own root. bind resolves plain
 * views and two included sub-layouts, wraps each include in its own binding class, and throws on
 * the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

@SuppressWarnings("all")
public final class CardSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.name_text, and summaryCard to R.id.photo_card; the field names do not follow the
   * ids.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView detailText;

  /**
   * Built from the view under R.id.profile_section_view, while footerInclude comes from
   * R.id.preview_section_view.
   */
  @NonNull
  public final ProgressImageBinding headerInclude;

  @NonNull
  public final ImageCardBinding footerInclude;

  @NonNull
  public final TextView actionText;

  private CardSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull CardView summaryCard, @NonNull TextView detailText,
      @NonNull ProgressImageBinding headerInclude, @NonNull ImageCardBinding footerInclude,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.summaryCard = summaryCard;
    this.detailText = detailText;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. Passing a
   * parent with false still lets the inflater build layout params for that parent.
   */
  @NonNull
  public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than the parent,
    // which is what bind and its cast to ConstraintLayout expect.
    View root = inflater.inflate(R.layout.card_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSummaryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.name_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.photo_card;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.profile_section_view;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Only the include root's presence is checked here; the lookups inside the included layout
      // are left to ProgressImageBinding.bind.
      ProgressImageBinding binding_headerInclude = ProgressImageBinding.bind(headerInclude);

      id = R.id.preview_section_view;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      ImageCardBinding binding_footerInclude = ImageCardBinding.bind(footerInclude);

      id = R.id.price_text_2;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // lookups succeeded.
      return new CardSummaryBinding((ConstraintLayout) rootView, titleText, summaryCard,
          detailText, binding_headerInclude, binding_footerInclude, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
