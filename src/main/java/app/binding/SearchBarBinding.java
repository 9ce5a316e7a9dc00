/*
 * Binds an already inflated search bar with a ConstraintLayout root, giving typed access to two
 * EditTexts, four ImageViews and two TextViews. There is no inflate method, so callers pass the
 * root to bind, which requires all eight children and stops at the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public final ImageView backButton;

  public final TextView titleText;

  public final EditText searchInput;

  public final ImageView clearButton;

  public final ImageView micButton;

  /**
   * Private, and its only caller is bind, which passes views it has already checked.
   */
  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull ImageView icon, @NonNull TextView label, ImageView backButton, TextView titleText, EditText searchInput, ImageView clearButton, ImageView micButton) {
    this.rootView = rootView;
    this.input = input;
    this.icon = icon;
    this.label = label;
    this.backButton = backButton;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.micButton = micButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // input comes from input_2, icon from icon_6 and label from label_4; searchInput, at
      // search_input, is a separate field.
      id = R.id.input_2;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.icon_6;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // titleText is read from search_title_text, not from any id matching its field name.
      id = R.id.search_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.mic_button;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }



      // Needs a ConstraintLayout root for the cast.
      return new SearchBarBinding((ConstraintLayout) rootView, input, icon, label, backButton, titleText, searchInput, clearButton, micButton);
    }
    // id names the first missing view, so a layout without mic_button fails with a message naming
    // mic_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
