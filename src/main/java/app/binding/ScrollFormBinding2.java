/*
 * Collects the views of a scrolling form into one binding whose fields are all final. inflate
 * creates the layout and passes its root to bind. bind looks up thirteen ids in order, takes the
 * root itself as scrollView, and throws naming the first missing id. The root is cast to
 * ScrollView, so the layout's top element must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvemex.iycp.R;

/**
 * Holds the views of R.layout.sign_in. The constructor is private and bind throws instead of
 * passing a missing view, so every field of an instance is non-null.
 */
public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * This is the same object as getRoot(): bind fills it from rootView itself, not from a child
   * lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageButton closeButton;

  /**
   * confirmButton and cancelButton are both MaterialButton, and the input, layout and
   * ConstraintLayout parameters also come in same-typed pairs. Swapped arguments in the call from
   * bind would therefore compile without error.
   */
  private ScrollFormBinding2(@NonNull ScrollView rootView, @NonNull MaterialButton confirmButton,
      @NonNull TextView messageText, @NonNull AppCompatSpinner categorySpinner,
      @NonNull MaterialButton cancelButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ScrollView scrollView,
      @NonNull ImageView iconImage, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull ImageView avatarImage,
      @NonNull ImageButton closeButton) {
    this.root = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.categorySpinner = categorySpinner;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.iconImage = iconImage;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. Attaching is done by addView,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding2 bind(@NonNull View rootView) {
    // Views are looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still set to the id that failed, and the code after the
    // block turns that id into the error message.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.category_spinner;
      AppCompatSpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root itself fills scrollView, with no id lookup. This cast runs before the remaining
      // lookups, so a root that is not a ScrollView throws ClassCastException even when later ids
      // such as icon_image are also missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name_input;
      // The generic lookup casts on assignment, so a plain EditText under name_input, which is not
      // a TextInputEditText, throws ClassCastException here.
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // rootView is cast again and passed as the root. It is the same object as scrollView, so
      // getRoot() and scrollView refer to one view.
      return new ScrollFormBinding2((ScrollView) rootView, confirmButton, messageText,
          categorySpinner, cancelButton, contentLayout, footerLayout, scrollView, iconImage,
          nameInput, nameLayout, emailInput, emailLayout, avatarImage, closeButton);
    }
    // With close_button as the only missing view, every earlier lookup passes and the message ends
    // in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
