/*
 * Gives typed access to the checkout layout's submit button, agreement checkbox and two text
 * views. The inflate overloads create the tree from the checkout layout and pass its root to bind.
 * bind finds the four required children in order and builds the holder only if all of them exist.
 * If any is missing it throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class CheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView errorText;

  private CheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull CheckBox agreeCheck, @NonNull TextView messageText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.agreeCheck = agreeCheck;
    this.messageText = messageText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the new root whether or not it is added to
    // parent in the next step.
    View root = inflater.inflate(R.layout.checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, submit_button_2 first. The first null exits with id still set,
    // so the message names exactly one view, the earliest missing one.
    missingId: {
      id = R.id.submit_button_2;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.agree_check;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.message_text_2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the checkout layout's top element is one; any other
      // root type throws ClassCastException here.
      return new CheckoutBinding((ConstraintLayout) rootView, submitButton, agreeCheck,
          messageText, errorText);
    }
    // Reached only by a break, never after the return above, so id always holds a lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
