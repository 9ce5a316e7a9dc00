/*
 * Binds upload_progress_dialog: inflate builds the view tree and passes its root to bind, which
 * finds a RecyclerViewWithMaxHeight, a button and a text view and keeps them with the
 * ConstraintLayout root. A missing view stops bind with a NullPointerException carrying that
 * view's resource name, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.RecyclerViewWithMaxHeight;

/**
 * Binding for upload_progress_dialog. Names differ from the ids: list is limited_list, button is
 * second_action, label is list_label.
 */
public final class MaxHeightListBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewWithMaxHeight list;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView label;

  private MaxHeightListBinding4(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewWithMaxHeight list, @NonNull AppCompatButton button,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.list = list;
    this.button = button;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxHeightListBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxHeightListBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; the optional addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.upload_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxHeightListBinding4 bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up when a break fires. If limited_list and list_label are both
    // missing, the message names limited_list, the first one checked.
    missingId: {
      id = R.id.limited_list;
      RecyclerViewWithMaxHeight list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.second_action;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException for any other root type.
      return new MaxHeightListBinding4((ConstraintLayout) rootView, list, button, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
