/*
 * Binds the detail_panel layout: five TextViews plus three included layouts, each wrapped by its
 * own binding class rather than exposed as a raw view. bind walks the IDs in a fixed order. For
 * each included layout it first checks that the container view exists, then delegates to that
 * layout's bind, so a failure inside an include surfaces from the nested class. The result exposes
 * the nested bindings as details, header and footer alongside the text fields, all under a
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with ID R.id.details by AppBarBinding.bind; that layout's own children are
   * reached through this object.
   */
  @NonNull
  public final AppBarBinding details;

  @NonNull
  public final ProgressItemBinding header;

  @NonNull
  public final ButtonPanelBinding2 footer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private DetailPanelBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding details,
      @NonNull ProgressItemBinding header, @NonNull ButtonPanelBinding2 footer,
      @NonNull TextView labelText, @NonNull TextView noteText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.details = details;
    this.header = header;
    this.footer = footer;
    this.labelText = labelText;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation. addView does the attaching and
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.details;
      // Found as a plain View because its contents are bound by AppBarBinding. This null check
      // only guards the include's root; children inside it are left to AppBarBinding.bind.
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      AppBarBinding binding_details = AppBarBinding.bind(details);

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Nested binds run in the middle of the sequence, so an exception from
      // ProgressItemBinding.bind can come before later IDs such as subtitle_text are checked.
      ProgressItemBinding binding_header = ProgressItemBinding.bind(header);

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ButtonPanelBinding2 binding_footer = ButtonPanelBinding2.bind(footer);

      // value_text is checked last. If it alone is missing, all three nested bindings have already
      // been built and become unreachable when the exception is thrown.
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The constructor takes the nested bindings first and the TextViews in alphabetical field
      // order, which differs from the lookup order above.
      return new DetailPanelBinding((LinearLayout) rootView, binding_details, binding_header,
          binding_footer, labelText, noteText, subtitleText, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
