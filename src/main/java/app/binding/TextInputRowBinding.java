/*
 * Binds a single text input row, R.layout.text_input_row, whose LinearLayout root holds an
 * EditText and a label. The three-argument inflate inflates detached, attaches when asked, and
 * then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

@SuppressWarnings("all")
public final class TextInputRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  /**
   * Resolved from R.id.label_2; inputField comes from R.id.input_field_6.
   */
  @NonNull
  public final TextView hintText;

  private TextInputRowBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the row's root for bind. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.text_input_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputRowBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // With two lookups, the message names input_field_6 if it is missing, and names label_2 only
    // when the field was found. The cast to LinearLayout runs last.
    missingId: {
      id = R.id.input_field_6;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new TextInputRowBinding((LinearLayout) rootView, inputField, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
