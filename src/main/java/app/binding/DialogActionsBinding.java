/*
 * Gives typed access to a dialog card's two buttons, their container, a divider and two text
 * views. Only bind is offered, so the caller must already hold an inflated tree whose root is a
 * CardView. bind checks the six children in order and builds the holder when all are present.
 * Otherwise it throws NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class DialogActionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under positive_button_2; the field name and the id differ, so search by id when changing
   * the layout.
   */
  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final View divider;

  /**
   * Bound from the id label_2, not from an id named after the title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from message_text_3.
   */
  @NonNull
  public final TextView messageText;

  private DialogActionsBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton negativeButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull View divider, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.buttonLayout = buttonLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionsBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so that, after a break, it identifies the missing child.
    // For example, with both buttons present but button_layout absent, the message names
    // button_layout.
    missingId: {
      id = R.id.positive_button_2;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button_2;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text_3;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the given root is any other view type,
      // even when every child was found.
      return new DialogActionsBinding((CardView) rootView, positiveButton, negativeButton,
          buttonLayout, divider, titleText, messageText);
    }
    // Turns the failing id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
