/*
 * Wraps the dialog_form layout: a ConstraintLayout root with text views, a search field, a
 * progress layout and bar, a check box, three buttons, and two included sections both bound as
 * SearchBarBinding. Callers either inflate it, optionally into a parent, or bind an existing tree,
 * and both routes end in bind. bind resolves each view by id in a fixed order, wraps the two
 * included roots, and throws NullPointerException naming the first id it cannot find. The fields
 * are final, so each binding keeps the views found when it was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class DialogFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final SearchBarBinding firstSection;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutoCompleteTextView searchField;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final SearchBarBinding secondSection;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional, and there are three TextViews, two AppCompatButtons and two
   * SearchBarBindings among them. Swapping same-typed arguments in bind would still compile but
   * would wire the wrong views.
   */
  private DialogFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull SearchBarBinding firstSection,
      @NonNull TextView hintText, @NonNull TextView messageText, @NonNull ProgressBar progressBar,
      @NonNull AutoCompleteTextView searchField, @NonNull ConstraintLayout progressLayout,
      @NonNull SearchBarBinding secondSection, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull ImageButton closeButton,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.firstSection = firstSection;
    this.hintText = hintText;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.searchField = searchField;
    this.progressLayout = progressLayout;
    this.secondSection = secondSection;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's layout_
    // attributes are therefore not turned into layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding can call addView itself. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.search_field;
      AutoCompleteTextView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The progressBar field comes from dialog_progress_bar, and further down titleText comes
      // from dialog_title_text. In both cases the id and the field name differ.
      id = R.id.dialog_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.dialog_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.first_section;
      View firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }
      // Both sections use the same binding type, but each wraps its own included root. The two
      // SearchBarBinding instances therefore refer to separate views.
      SearchBarBinding binding_firstSection = SearchBarBinding.bind(firstSection);

      id = R.id.second_section;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }
      SearchBarBinding binding_secondSection = SearchBarBinding.bind(secondSection);

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast then throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogFormBinding((ConstraintLayout) rootView, agreeCheckBox, binding_firstSection,
          hintText, messageText, progressBar, searchField, progressLayout, binding_secondSection,
          primaryButton, secondaryButton, closeButton, titleText);
    }
    // id still holds the id that failed, for example R.id.agree_check_box if every earlier view
    // resolved. The message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
