/*
 * Gives typed access to the settings_item layout: several text views, an icon, a switch, a circled
 * avatar view, an icon container, an inner ConstraintLayout and one included footer.
 * inflateWithParent is the only inflating factory here, so callers must pass a parent argument,
 * which may be null, and an attach flag. It hands the root to bind, which checks twelve ids in
 * order and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.CircledImageView;

public final class SettingsItemBinding implements ViewBinding {
  /**
   * Root passed to bind; bind casts it to ConstraintLayout when it builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Inner ConstraintLayout from R.id.item_layout, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed AppCompatImageView, so a view of another type at icon_image makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Read from R.id.toggle_switch and must be a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView summaryText;

  /**
   * Wraps the item_footer_layout include through FooterBinding2.bind.
   */
  @NonNull
  public final FooterBinding2 footerLayout;

  @NonNull
  public final TextView hintText;

  /**
   * Found by R.id.avatarImage, the only camel-case id in this lookup, and the view there must be a
   * CircledImageView.
   */
  @NonNull
  public final CircledImageView avatarImage;

  /**
   * Read from R.id.icon_container; a plain LinearLayout, not a nested binding.
   */
  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView badgeText;

  private SettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull AppCompatImageView iconImage, @NonNull SwitchCompat toggleSwitch,
      @NonNull TextView valueText, @NonNull TextView summaryText, @NonNull FooterBinding2 footerLayout,
      @NonNull TextView hintText, @NonNull CircledImageView avatarImage,
      @NonNull LinearLayout iconContainer, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.toggleSwitch = toggleSwitch;
    this.valueText = valueText;
    this.summaryText = summaryText;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.avatarImage = avatarImage;
    this.iconContainer = iconContainer;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the root gets layout params suited to parent,
    // while bind still receives the layout root itself.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Worked case: if toggle_switch and badge_text are both missing, the report names
    // toggle_switch, because it is checked fifth and badge_text is checked last.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.item_footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // FooterBinding2.bind runs immediately, before hint_text and the later views are looked up.
      FooterBinding2 binding_footerLayout = FooterBinding2.bind(footerLayout);

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      CircledImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // All twelve lookups succeeded here; the cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new SettingsItemBinding((ConstraintLayout) rootView, titleText, contentLayout,
          subtitleText, iconImage, toggleSwitch, valueText, summaryText, binding_footerLayout,
          hintText, avatarImage, iconContainer, badgeText);
    }
    // getResourceName gives a package:id/entry name for the message, for example ending in
    // id/toggle_switch in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
