/*
 * Gives typed access to the summary layout's two grouping containers and a label and value text
 * pair. inflate builds the tree from summary and passes its root to bind. bind checks four
 * children in order and creates the holder only when all are present. There is no one-argument
 * inflate, so callers always state a parent, or null, and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id button_layout, which DialogActionsBinding binds as a ConstraintLayout in its
   * own layout; here the view must be a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat leftGroup;

  @NonNull
  public final LinearLayoutCompat rightGroup;

  @NonNull
  public final TextView labelText;

  /**
   * Bound from priority_text, and labelText from label_2.
   */
  @NonNull
  public final TextView valueText;

  private SummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat leftGroup, @NonNull LinearLayoutCompat rightGroup,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.leftGroup = leftGroup;
    this.rightGroup = rightGroup;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, which may be null, supplies layout params only; adding to it is left to the attach
    // flag.
    View root = inflater.inflate(R.layout.summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child exits with id still set to it. If button_layout and right_group
    // exist but label_2 does not, the message names label_2.
    missingId: {
      id = R.id.button_layout;
      LinearLayoutCompat leftGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftGroup == null) {
        break missingId;
      }

      id = R.id.right_group;
      LinearLayoutCompat rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.priority_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException once all
      // four lookups pass.
      return new SummaryBinding((ConstraintLayout) rootView, leftGroup, rightGroup, labelText,
          valueText);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
