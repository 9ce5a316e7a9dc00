/*
 * Wraps the episode_item layout: a ConstraintLayout root with a card, an inner content layout, a
 * divider view, three text views and an included info section bound as ProgressImageBinding.
 * inflate builds the tree and delegates to bind. bind finds each view by id, wraps the included
 * section, and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class EpisodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProgressImageBinding infoSection;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes these arguments by position. subtitleText, footerText and titleText are all
   * TextViews, so their order here must match the call.
   */
  private EpisodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull TextView footerText, @NonNull ProgressImageBinding infoSection,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.root = rootView;
    this.card = card;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerText = footerText;
    this.infoSection = infoSection;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // Several ids here carry an episode_ prefix that the field names drop. titleText, card and
      // subtitleText come from episode_title_text, episode_card and episode_subtitle_text.
      id = R.id.episode_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.episode_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.episode_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.info_section;
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      ProgressImageBinding binding_infoSection = ProgressImageBinding.bind(infoSection);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The divider is held as a plain View, so any view type under this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast is checked only here, after all seven lookups. It throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new EpisodeItemBinding((ConstraintLayout) rootView, card, contentLayout, divider,
          footerText, binding_infoSection, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
