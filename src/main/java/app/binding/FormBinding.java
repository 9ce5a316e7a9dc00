/*
 * Binds the form layout, a ConstraintLayout root, to final fields for its cards, texts, spinners,
 * images, check box, input field, floating action button and two included sections. Both inflate
 * overloads end in bind, so a tree built without a parent goes through the same lookups as one
 * inflated against a container. bind walks the ids in a fixed order and wraps each included root
 * in its own binding as soon as it is found. On the first missing id it throws
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvemex.iycp.R;

/**
 * Holds the form layout: fourteen views, two of them included layouts bound as
 * AnimatedHeaderBinding and ProgressItemBinding.
 */
public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AnimatedHeaderBinding headerSection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatSpinner statusSpinner;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ProgressItemBinding footerSection;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final CardView topCard;

  /**
   * This parameter order is unrelated to the lookup order in bind. With three AppCompatSpinners,
   * two CardViews, two ImageViews and two TextViews, a swapped pair still compiles but binds the
   * wrong views.
   */
  private FormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedHeaderBinding headerSection, @NonNull TextView titleText,
      @NonNull AppCompatSpinner statusSpinner, @NonNull ImageView iconImage,
      @NonNull FloatingActionButton fab, @NonNull TextView subtitleText,
      @NonNull EditText inputField, @NonNull ProgressItemBinding footerSection,
      @NonNull CardView bottomCard, @NonNull ImageView avatarImage, @NonNull CheckBox checkBox,
      @NonNull AppCompatSpinner typeSpinner, @NonNull AppCompatSpinner categorySpinner,
      @NonNull CardView topCard) {
    this.root = rootView;
    this.headerSection = headerSection;
    this.titleText = titleText;
    this.statusSpinner = statusSpinner;
    this.iconImage = iconImage;
    this.fab = fab;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.footerSection = footerSection;
    this.bottomCard = bottomCard;
    this.avatarImage = avatarImage;
    this.checkBox = checkBox;
    this.typeSpinner = typeSpinner;
    this.categorySpinner = categorySpinner;
    this.topCard = topCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's layout_
    // attributes are therefore not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so a true attachToParent then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.top_card;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      // If top_card is present but bottom_card is absent, the break happens here with id equal to
      // R.id.bottom_card.
      id = R.id.bottom_card;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      // The titleText and subtitleText fields come from form_title_text and form_subtitle_text.
      id = R.id.form_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.form_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The header section is looked up under the dialog_section id.
      id = R.id.dialog_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // A missing view inside the included layout throws from AnimatedHeaderBinding.bind with that
      // inner id, before check_box and the later ids are checked.
      AnimatedHeaderBinding binding_headerSection = AnimatedHeaderBinding.bind(headerSection);

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.footer_section;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      // The footer is wrapped immediately after its root is found, before input_field and the
      // remaining ids are checked.
      ProgressItemBinding binding_footerSection = ProgressItemBinding.bind(footerSection);

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The three spinners are looked up separately under status_spinner, type_spinner and
      // category_spinner, with icon_image checked between the second and third.
      id = R.id.status_spinner;
      AppCompatSpinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.category_spinner;
      AppCompatSpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The ConstraintLayout cast is the last
      // check and fails with ClassCastException for any other root type.
      return new FormBinding((ConstraintLayout) rootView, binding_headerSection, titleText,
          statusSpinner, iconImage, fab, subtitleText, inputField, binding_footerSection,
          bottomCard, avatarImage, checkBox, typeSpinner, categorySpinner, topCard);
    }
    // id is whatever the failing lookup set, for example R.id.fab when every id through check_box
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
