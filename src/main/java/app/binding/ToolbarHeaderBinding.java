/*
 * Wraps a view tree whose root is a Toolbar, giving typed access to two text labels, a title, a
 * logo image, a LinearLayout, a constraint Barrier and the Toolbar itself. Only bind is offered,
 * so the tree must be inflated elsewhere. bind checks six child ids in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subtitle;

  /**
   * This is the same object as the root: bind casts rootView into it instead of looking it up, so
   * toolBar and getRoot() return one Toolbar.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView title;

  private ToolbarHeaderBinding(@NonNull final Toolbar rootView, @NonNull final TextView action,
      @NonNull final Barrier barrier, @NonNull final LinearLayout layoutText,
      @NonNull final ImageView logo, @NonNull final TextView subtitle,
      @NonNull final Toolbar toolBar, @NonNull final TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.barrier = barrier;
    this.layoutText = layoutText;
    this.logo = logo;
    this.subtitle = subtitle;
    this.toolBar = toolBar;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull final View rootView) {
    int id;
    // Leaving the block early keeps the id of the missing child in id.
    missingId: {
      id = R.id.action_2;
      final TextView action = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.subtitle_9;
      final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.layout_text;
      final LinearLayout layoutText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.logo;
      final ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The Barrier is a ConstraintLayout helper view; it still has to exist under this id, or
      // binding fails like any other child.
      final Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // If rootView is not a Toolbar, this cast throws a ClassCastException before title_12 is
      // looked up.
      final Toolbar toolBar = (Toolbar) rootView;

      id = R.id.title_12;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarHeaderBinding((Toolbar) rootView, action, barrier, layoutText, logo,
          subtitle, toolBar, title);
    }
    // id holds the failed step. For example, if logo is absent after action_2, subtitle_9 and
    // layout_text were found, the message names logo's resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
