/*
 * Binds episode_type_switch_row: inflate builds the row, and bind finds a SwitchCompat and a
 * TextView under its ConstraintLayout root. bind throws a NullPointerException with the resource
 * name of whichever view is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

/**
 * Holds the toggle and label of episode_type_switch_row. There is no single-argument inflate, so
 * callers always pass a parent and an attach flag.
 */
public final class SwitchRowBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView label;

  private SwitchRowBinding3(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat toggle,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned; when attachToParent is true, parent
    // must not be null for addView.
    View root = inflater.inflate(R.layout.episode_type_switch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding3 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If toggle and label are both missing, the break leaves id on
    // toggle, so toggle is named.
    missingId: {
      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new SwitchRowBinding3((ConstraintLayout) rootView, toggle, label);
    }
    // The id left at the break becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
