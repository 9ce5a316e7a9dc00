/*
 * Binds the progress_action layout: inflate builds the tree, and bind collects two buttons, three
 * text views, a check box, a progress bar and an inner ConstraintLayout under the ConstraintLayout
 * root. The lookups run in a fixed order and stop at the first missing view, whose resource name
 * goes into a NullPointerException. Otherwise the binding is built with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class ProgressActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton action;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatButton secondAction;

  @NonNull
  public final TextView caption;

  private ProgressActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton action, @NonNull TextView label,
      @NonNull ConstraintLayout container, @NonNull CheckBox checkBox,
      @NonNull ProgressBar progress, @NonNull TextView subtitle,
      @NonNull AppCompatButton secondAction, @NonNull TextView caption) {
    this.rootView = rootView;
    this.action = action;
    this.label = label;
    this.container = container;
    this.checkBox = checkBox;
    this.progress = progress;
    this.subtitle = subtitle;
    this.secondAction = secondAction;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root; attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressActionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. With action and
    // caption both absent, action is reported because it is checked first.
    missingId: {
      id = R.id.action;
      AppCompatButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.action_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.action_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.action_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // second_action is searched only below this root, so the same id in upload_progress_dialog
      // does not clash with it.
      id = R.id.second_action;
      AppCompatButton secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other type throws ClassCastException.
      return new ProgressActionBinding((ConstraintLayout) rootView, action, label, container,
          checkBox, progress, subtitle, secondAction, caption);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
