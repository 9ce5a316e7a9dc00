/*
 * Inflates or wraps detail_screen and exposes typed references to its header, texts, two cards,
 * floating action button, actions layout and an included app bar panel. inflate builds the tree
 * and passes it to bind. bind checks thirteen child ids in field order and, once all are present,
 * wraps the ConstraintLayout root and the views in a new instance. The included panel is found as
 * a plain View and handed to AppBarBinding.bind, which builds the panel's own binding from it. A
 * missing id ends in a NullPointerException that names it.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  /**
   * Holds the included panel's own binding, built by AppBarBinding.bind, rather than a raw view
   * reference.
   */
  @NonNull
  public final AppBarBinding includedPanel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerAmountText;

  private DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull CardView topCard, @NonNull CardView bottomCard,
      @NonNull AppBarBinding includedPanel, @NonNull TextView statusText,
      @NonNull TextView dateText, @NonNull TextView amountText, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout actionsLayout, @NonNull TextView footerText,
      @NonNull TextView footerAmountText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.includedPanel = includedPanel;
    this.statusText = statusText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.fab = fab;
    this.actionsLayout = actionsLayout;
    this.footerText = footerText;
    this.footerAmountText = footerAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by
    // addView below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first null breaks out with id set to that view's id,
    // skipping the remaining checks. Only one missing id is reported per call: if top_card is
    // absent, bottom_card and the later ids are never searched, and the message names top_card.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      id = R.id.top_card;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.included_panel;
      // Typed as View because only the included layout's root is needed here; AppBarBinding.bind
      // then works on that root.
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // If AppBarBinding.bind throws, status_text and every later id of this layout go unchecked.
      AppBarBinding binding_includedPanel = AppBarBinding.bind(includedPanel);

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_amount_text;
      TextView footerAmountText = ViewBindings.findChildViewById(rootView, id);
      if (footerAmountText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new DetailScreenBinding((ConstraintLayout) rootView, headerLayout, titleText,
          subtitleText, topCard, bottomCard, binding_includedPanel, statusText, dateText,
          amountText, fab, actionsLayout, footerText, footerAmountText);
    }
    // id still holds the failing view's id; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
