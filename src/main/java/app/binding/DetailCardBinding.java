/*
 * Wraps the detail_card layout: a ConstraintLayout root holding a card, seven text views and two
 * included layouts, bound as ProfileCardBinding and ProgressImageBinding. inflate creates the tree
 * and passes it to bind. bind resolves each view by id, wraps the two included roots in their own
 * bindings and then builds the holder. The first missing id stops the whole bind with a
 * NullPointerException that names it.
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

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProfileCardBinding actionSection;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ProgressImageBinding statusSection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView valueText;

  /**
   * Seven parameters are TextViews, so the compiler cannot catch two of them being swapped. bind
   * must pass them in this declared order, which differs from its lookup order.
   */
  private DetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileCardBinding actionSection, @NonNull CardView card,
      @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TextView nameText,
      @NonNull TextView noteText, @NonNull ProgressImageBinding statusSection,
      @NonNull TextView titleText, @NonNull TextView totalText, @NonNull TextView valueText) {
    this.root = rootView;
    this.actionSection = actionSection;
    this.card = card;
    this.amountText = amountText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.statusSection = statusSection;
    this.titleText = titleText;
    this.totalText = totalText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params. Attaching happens
    // afterwards, and asking for it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are missing. amount_text is
    // checked first, so a layout lacking both amount_text and card names only amount_text.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_section;
      View statusSection = ViewBindings.findChildViewById(rootView, id);
      if (statusSection == null) {
        break missingId;
      }
      // The included layout is wrapped right after its root is found, before note_text and the
      // later ids are checked.
      ProgressImageBinding binding_statusSection = ProgressImageBinding.bind(statusSection);

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The titleText field is filled from the detail_title_text id, not from a title_text id.
      id = R.id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.action_section;
      View actionSection = ViewBindings.findChildViewById(rootView, id);
      if (actionSection == null) {
        break missingId;
      }
      ProfileCardBinding binding_actionSection = ProfileCardBinding.bind(actionSection);

      // The root cast comes only after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException rather than as a missing-id
      // error.
      return new DetailCardBinding((ConstraintLayout) rootView, binding_actionSection, card,
          amountText, dateText, nameText, noteText, binding_statusSection, titleText, totalText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
