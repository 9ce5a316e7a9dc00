/*
 * Binds a card that offers a choice between two radio options, built from
 * R.layout.radio_choice_card. inflate comes only in the three-argument form: it inflates detached,
 * attaches only when asked, then calls bind. bind resolves ten ids in order, including two
 * included layouts wrapped in ProgressImageBinding and ImageCardBinding as CardSummaryBinding also
 * does. It throws on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

@SuppressWarnings("all")
public final class RadioChoiceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The group and each radio button are looked up separately from the root. bind checks that they
   * exist, but not that firstRadio and secondRadio sit inside radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CardView optionCard;

  @NonNull
  public final ConstraintLayout optionContainer;

  /**
   * A ProgressImageBinding built from the view at R.id.card_footer, while footerInclude is an
   * ImageCardBinding built from R.id.counter.
   */
  @NonNull
  public final ProgressImageBinding headerInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageCardBinding footerInclude;

  @NonNull
  public final RadioButton firstRadio;

  /**
   * A separate TextView at R.id.first_label_2, like secondLabel at R.id.second_label_2, looked up
   * independently of the radio buttons.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final RadioButton secondRadio;

  private RadioChoiceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull CardView optionCard,
      @NonNull ConstraintLayout optionContainer, @NonNull ProgressImageBinding headerInclude,
      @NonNull TextView titleText, @NonNull ImageCardBinding footerInclude,
      @NonNull RadioButton firstRadio, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull RadioButton secondRadio) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.optionCard = optionCard;
    this.optionContainer = optionContainer;
    this.headerInclude = headerInclude;
    this.titleText = titleText;
    this.footerInclude = footerInclude;
    this.firstRadio = firstRadio;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.secondRadio = secondRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers always supply parent and the attach flag. With
   * true, the parent must be non-null.
   */
  @NonNull
  public static RadioChoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the card's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.radio_choice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioChoiceCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress. For example, if first_radio is missing, the include at
    // counter has already been wrapped, the labels and second_radio are never searched, and the
    // message names first_radio.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView optionCard = ViewBindings.findChildViewById(rootView, id);
      if (optionCard == null) {
        break missingId;
      }

      id = R.id.option_container;
      ConstraintLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.card_footer;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Only the include root at card_footer is checked here; lookups inside it belong to
      // ProgressImageBinding.bind.
      ProgressImageBinding binding_headerInclude = ProgressImageBinding.bind(headerInclude);

      id = R.id.title_text_2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.counter;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      ImageCardBinding binding_footerInclude = ImageCardBinding.bind(footerInclude);

      id = R.id.first_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.first_label_2;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label_2;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.second_radio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups, so a wrong root type surfaces as
      // ClassCastException only once every child was found.
      return new RadioChoiceCardBinding((ConstraintLayout) rootView, radioGroup, optionCard,
          optionContainer, binding_headerInclude, titleText, binding_footerInclude, firstRadio,
          firstLabel, secondLabel, secondRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
