/*
 * Binds the recycler_form layout: two AppCompatButtons, a title and two other TextViews, an
 * EditText, and a RecyclerViewWithMaxHeight under a ConstraintLayout root. inflate creates the
 * tree and delegates to bind. bind resolves seven IDs in order and builds the binding only after
 * all are found; otherwise it throws a NullPointerException naming the first missing ID. The
 * button field names do not match their IDs, so the mapping in bind is the reference for which
 * view is which.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.RecyclerViewWithMaxHeight;

public final class RecyclerFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with ID R.id.button, not R.id.first_button.
   */
  @NonNull
  public final AppCompatButton firstButton;

  /**
   * Bound to the view with ID R.id.first_button.
   */
  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final TextView title;

  /**
   * Found by R.id.list. It is the last ID checked, so its absence is reported only after every
   * other view was found.
   */
  @NonNull
  public final RecyclerViewWithMaxHeight list;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The parameter order (buttons, title, input, texts, list) differs from the field declaration
   * order, and calls must follow this signature.
   */
  private RecyclerFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull TextView title, @NonNull EditText input, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull RecyclerViewWithMaxHeight list) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.title = title;
    this.input = input;
    this.firstText = firstText;
    this.secondText = secondText;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.button;
      // The field-to-ID mapping is offset: firstButton comes from R.id.button and secondButton
      // from R.id.first_button. Renaming either ID changes which field fails to bind.
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.form_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.form_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.form_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerViewWithMaxHeight list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Arguments line up with the constructor signature, with list last. firstText and secondText
      // are both TextViews, so an accidental swap would compile.
      return new RecyclerFormBinding((ConstraintLayout) rootView, firstButton, secondButton, title,
          input, firstText, secondText, list);
    }
    // Example: if input is missing, the three earlier lookups succeeded, id holds R.id.input, and
    // the form text views and list are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
