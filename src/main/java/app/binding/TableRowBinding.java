/*
 * Binds the table_row layout, a LinearLayoutCompat root holding twelve TextViews that the fields
 * name first through twelfth. inflate creates the tree and passes it to bind. bind looks up all
 * twelve IDs and only then builds the binding, throwing a NullPointerException that names the
 * first missing ID. Declaration, constructor and lookup order are alphabetical by name rather than
 * numeric, so the eighth text comes first and the twelfth last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class TableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView fifthText;

  /**
   * Bound to R.id.row_first_text. Unlike the other ten, the first and second texts carry a row_
   * prefix on their IDs.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView ninthText;

  /**
   * Bound to R.id.row_second_text.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView twelfthText;

  /**
   * All twelve parameters are TextView, so the compiler cannot catch a misordered argument. The
   * call in bind must keep the same alphabetical sequence.
   */
  private TableRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView eighthText,
      @NonNull TextView eleventhText, @NonNull TextView fifthText, @NonNull TextView firstText,
      @NonNull TextView fourthText, @NonNull TextView ninthText, @NonNull TextView secondText,
      @NonNull TextView seventhText, @NonNull TextView sixthText, @NonNull TextView tenthText,
      @NonNull TextView thirdText, @NonNull TextView twelfthText) {
    this.rootView = rootView;
    this.eighthText = eighthText;
    this.eleventhText = eleventhText;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.ninthText = ninthText;
    this.secondText = secondText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.tenthText = tenthText;
    this.thirdText = thirdText;
    this.twelfthText = twelfthText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookup order is alphabetical by field name. For example, a row missing both its third and
      // fifth texts reports fifth_text, the one checked earlier.
      id = R.id.eighth_text;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.eleventh_text;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.row_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.ninth_text;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.row_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.tenth_text;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.twelfth_text;
      TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      // Each argument must sit in the constructor slot of the same name. Because every slot is a
      // TextView, a transposition would bind, say, ninthText to the view meant for tenthText
      // without any error.
      return new TableRowBinding((LinearLayoutCompat) rootView, eighthText, eleventhText, fifthText,
          firstText, fourthText, ninthText, secondText, seventhText, sixthText, tenthText,
          thirdText, twelfthText);
    }
    // Example: a layout missing only twelfth_text passes eleven lookups and then reports
    // R.id.twelfth_text, the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
