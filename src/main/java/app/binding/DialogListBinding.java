/*
 * Gives typed access to the six children of the dialog_list layout under a ConstraintLayout root:
 * a title, a subtitle and a message text, a LinearLayout container, a button and a
 * RecyclerViewWithMaxHeight list. Inflating runs through bind, which fetches the children in a
 * fixed order and stops at the first one it cannot find. Adding a view to the layout means adding
 * its field, its lookup and its constructor argument together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.RecyclerViewWithMaxHeight;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final RecyclerViewWithMaxHeight list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView message;

  private DialogListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout container, @NonNull AppCompatButton button,
      @NonNull RecyclerViewWithMaxHeight list, @NonNull TextView subtitle,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.button = button;
    this.list = list;
    this.subtitle = subtitle;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the addView below is the only attach, while a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    // When this is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The title field is read from title_3 and the subtitle field from subtitle_4, so renaming
      // those ids in the layout means changing these lookups.
      id = R.id.title_3;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerViewWithMaxHeight list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.subtitle_4;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast needs the layout's root view to be a ConstraintLayout. Any other root type makes
      // bind throw ClassCastException instead of the missing-view error.
      return new DialogListBinding((ConstraintLayout) rootView, title, container, button, list,
          subtitle, message);
    }
    // Runs only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
