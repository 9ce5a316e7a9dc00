/*
 * Gives typed access to a profile layout's name, email, bio, two images and an actions container,
 * rooted at a ConstraintLayout. Only bind is provided, so the tree must be inflated elsewhere. The
 * content field needs no lookup because it is the root itself. The other six children are found by
 * id in order. If any is missing, bind throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so content and getRoot always return one instance.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final LinearLayout actionsLayout;

  private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull TextView nameText, @NonNull TextView emailText, @NonNull ImageView avatarView,
      @NonNull ImageView coverView, @NonNull TextView bioText,
      @NonNull LinearLayout actionsLayout) {
    this.rootView = rootView;
    this.content = content;
    this.nameText = nameText;
    this.emailText = emailText;
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.bioText = bioText;
    this.actionsLayout = actionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casts before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // From here each lookup sets id first. If name_text_2 and email_text are present but
      // avatar_view is not, the message names avatar_view.
      id = R.id.name_text_2;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.bio_text;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      // Typed as LinearLayout, so a view with this id but of a different class is rejected when
      // the result is assigned.
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here; since content already holds the same cast result,
      // both constructor arguments refer to one object.
      return new ProfileBinding((ConstraintLayout) rootView, content, nameText, emailText,
          avatarView, coverView, bioText, actionsLayout);
    }
    // Reached only by a break, with id set to the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
