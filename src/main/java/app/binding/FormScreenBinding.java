/*
 * Inflates or wraps form_screen and exposes typed references to a switch, a floating action
 * button, three input/label pairs, a card, a status text, a footer text and an included app bar
 * panel. bind checks twelve child ids in field order and builds the instance only when all of them
 * exist. On the way, it turns the panel root into an AppBarBinding. The first missing id ends the
 * search with a NullPointerException that names it. Several fields are read from ids whose names
 * differ from the field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppBarBinding includedPanel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView footerText;

  private FormScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchToggle, @NonNull FloatingActionButton fab,
      @NonNull EditText nameInput, @NonNull TextView nameLabel, @NonNull EditText emailInput,
      @NonNull TextView emailLabel, @NonNull CardView cardView,
      @NonNull AppBarBinding includedPanel, @NonNull TextView statusText,
      @NonNull EditText noteInput, @NonNull TextView noteLabel, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.switchToggle = switchToggle;
    this.fab = fab;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.cardView = cardView;
    this.includedPanel = includedPanel;
    this.statusText = statusText;
    this.noteInput = noteInput;
    this.noteLabel = noteLabel;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break leaves id set to that view's id and skips every later check.
    // For example, a missing email_label means top_card onward is never searched, and the error
    // names email_label.
    missingId: {
      id = R.id.switch_toggle;
      SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      // The fab field comes from the form_fab id.
      id = R.id.form_fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      // cardView is bound to the top_card id.
      id = R.id.top_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.included_panel;
      // Found as a plain View; AppBarBinding.bind below builds the panel's binding from this root.
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // If this throws, none of the ids after included_panel are checked.
      AppBarBinding binding_includedPanel = AppBarBinding.bind(includedPanel);

      // statusText is read from the amount_text id.
      id = R.id.amount_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.note_input;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // footerText is the only camel-case id that this method reads.
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FormScreenBinding((ConstraintLayout) rootView, switchToggle, fab, nameInput,
          nameLabel, emailInput, emailLabel, cardView, binding_includedPanel, statusText, noteInput,
          noteLabel, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
