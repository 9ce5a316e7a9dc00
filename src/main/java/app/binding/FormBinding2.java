/*
 * Gives typed access to the views of a long form layout: eleven labels, six spinners, an
 * auto-complete field, a number field, a progress bar, two included sections and the scroll view
 * around them. The inflate overloads create the layout under an optional parent and pass it to
 * bind. bind looks up all twenty-three children in layout order, stopping with a
 * NullPointerException at the first one missing. It then hands them to the private constructor in
 * a different, fixed parameter order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding2 implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteInput;

  /**
   * label1 through label11 are read from the ids label_1 through label_11, one to one.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  /**
   * Read from the id number_input.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * section1 and section2 wrap the children section_1 and section_2 in ImageTextItemBinding
   * objects.
   */
  @NonNull
  public final ImageTextItemBinding section1;

  @NonNull
  public final ImageTextItemBinding section2;

  /**
   * Field numbers do not match id numbers here: spinner1 comes from spinner_1, spinner2 from
   * spinner_10, and spinner3 to spinner6 from spinner_2 to spinner_5. Keep this mapping in mind
   * when adding or renaming spinners.
   */
  @NonNull
  public final AppCompatSpinner spinner1;

  @NonNull
  public final AppCompatSpinner spinner2;

  @NonNull
  public final AppCompatSpinner spinner3;

  @NonNull
  public final AppCompatSpinner spinner4;

  @NonNull
  public final AppCompatSpinner spinner5;

  @NonNull
  public final AppCompatSpinner spinner6;

  /**
   * Found first in bind, so a layout without scroll_view fails on that id before any other is
   * checked.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Arguments are positional and many share a type. Swapping two TextView or two AppCompatSpinner
   * arguments still compiles but binds the wrong view to a field, so the call in bind must follow
   * this exact order: label1, label10, label11, then label2 through label9.
   */
  private FormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteInput, @NonNull TextView label1,
      @NonNull TextView label10, @NonNull TextView label11, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9, @NonNull EditText editText, @NonNull ProgressBar progressBar,
      @NonNull ImageTextItemBinding section1, @NonNull ImageTextItemBinding section2,
      @NonNull AppCompatSpinner spinner1, @NonNull AppCompatSpinner spinner2,
      @NonNull AppCompatSpinner spinner3, @NonNull AppCompatSpinner spinner4,
      @NonNull AppCompatSpinner spinner5, @NonNull AppCompatSpinner spinner6,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.autoCompleteInput = autoCompleteInput;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.editText = editText;
    this.progressBar = progressBar;
    this.section1 = section1;
    this.section2 = section2;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
    this.spinner6 = spinner6;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so a caller must
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so inflate returns the layout root itself, which bind casts to
    // ConstraintLayout. Any attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.form_binding_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of the block lets the code
    // after it report exactly that child.
    missingId: {
      // The lookup order follows the layout from top to bottom, and it decides which id is named
      // when more than one child is missing.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.autoCompleteInput;
      AutoCompleteTextView autoCompleteInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.section_1;
      View section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }
      // The include is wrapped by ImageTextItemBinding.bind as soon as it is found, before label_2
      // and the later lookups run.
      ImageTextItemBinding binding_section1 = ImageTextItemBinding.bind(section1);

      id = R.id.label_2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.section_2;
      View section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }
      // Same as section_1: the second include is wrapped immediately after its lookup succeeds.
      ImageTextItemBinding binding_section2 = ImageTextItemBinding.bind(section2);

      id = R.id.label_5;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.spinner_1;
      AppCompatSpinner spinner1 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      // The id spinner_10 fills spinner2; it is checked right after spinner_1 and before label_6.
      id = R.id.spinner_10;
      AppCompatSpinner spinner2 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // The number field is cast to EditText. A view of another type under number_input throws
      // ClassCastException rather than the missing-view error.
      id = R.id.number_input;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label_7;
      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.spinner_2;
      AppCompatSpinner spinner3 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.label_8;
      TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.spinner_3;
      AppCompatSpinner spinner4 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.label_9;
      TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.spinner_4;
      AppCompatSpinner spinner5 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner5 == null) {
        break missingId;
      }

      id = R.id.label_10;
      TextView label10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.spinner_5;
      AppCompatSpinner spinner6 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner6 == null) {
        break missingId;
      }

      id = R.id.label_11;
      TextView label11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      // Only reached when all twenty-three lookups succeeded. The order here is the constructor's,
      // not the lookup order above.
      return new FormBinding2((ConstraintLayout) rootView, autoCompleteInput, label1, label10,
          label11, label2, label3, label4, label5, label6, label7, label8, label9, editText,
          progressBar, binding_section1, binding_section2, spinner1, spinner2, spinner3, spinner4,
          spinner5, spinner6, scrollView);
    }
    // For example, if label_7 is missing, the message ends in ":id/label_7".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
