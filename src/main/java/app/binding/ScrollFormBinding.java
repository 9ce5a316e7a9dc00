/*
 * Binds the scroll_form layout, a ScrollView root whose descendants form an input form of 32 child
 * views in all: cards, labels, radio buttons and groups, auto-complete fields, progress bars and
 * spinners. Either inflate overload builds the tree and calls bind. bind resolves the children one
 * by one in declaration order, breaks out at the first absent id and throws with its resource
 * name. A returned instance therefore holds all 32 references, each final and set once by the
 * private constructor; callers read them directly and use getRoot to attach the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
  /**
   * The ScrollView root is kept private and exposed only through getRoot, whose return type
   * narrows ViewBinding's View to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final TextView headerTitle;

  /**
   * One of four AppCompatRadioButton fields. radioFirst and radioSecond are looked up on either
   * side of radioGroup, and radioThird and radioFourth on either side of radioGroupTwo, but bind
   * does not check which group holds which button.
   */
  @NonNull
  public final AppCompatRadioButton radioFirst;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioSecond;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView iconImage;

  /**
   * Each of the two auto-complete fields is followed in lookup order by a ProgressBar
   * (progressFirst, progressSecond); bind links them only by that order, not by any relation
   * between the views.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteFirst;

  @NonNull
  public final ProgressBar progressFirst;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final AutoCompleteTextView autoCompleteSecond;

  @NonNull
  public final ProgressBar progressSecond;

  @NonNull
  public final TextView labelFour;

  /**
   * One of six spinners. Five of them each follow one of labelFour through labelEight in lookup
   * order, and spinnerSixth is the last view checked.
   */
  @NonNull
  public final AppCompatSpinner spinnerFirst;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final AppCompatSpinner spinnerSecond;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final AppCompatSpinner spinnerThird;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final AppCompatSpinner spinnerFourth;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final AppCompatSpinner spinnerFifth;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final AppCompatRadioButton radioThird;

  @NonNull
  public final RadioGroup radioGroupTwo;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final AppCompatRadioButton radioFourth;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final AppCompatSpinner spinnerSixth;

  /**
   * Thirty-two view parameters share only a few types, so several TextView, CardView and spinner
   * arguments sit side by side. The call in bind must pass them in exactly this order, because
   * swapping two of the same type still compiles and silently assigns the wrong views to the
   * fields.
   */
  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull CardView headerCard,
      @NonNull TextView headerTitle, @NonNull AppCompatRadioButton radioFirst,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton radioSecond,
      @NonNull TextView labelOne, @NonNull CardView cardTwo, @NonNull TextView labelTwo,
      @NonNull ImageView iconImage, @NonNull AutoCompleteTextView autoCompleteFirst,
      @NonNull ProgressBar progressFirst, @NonNull TextView labelThree,
      @NonNull CardView cardThree, @NonNull AutoCompleteTextView autoCompleteSecond,
      @NonNull ProgressBar progressSecond, @NonNull TextView labelFour,
      @NonNull AppCompatSpinner spinnerFirst, @NonNull TextView labelFive,
      @NonNull AppCompatSpinner spinnerSecond, @NonNull TextView labelSix,
      @NonNull AppCompatSpinner spinnerThird, @NonNull TextView labelSeven,
      @NonNull AppCompatSpinner spinnerFourth, @NonNull TextView labelEight,
      @NonNull AppCompatSpinner spinnerFifth, @NonNull TextView labelNine,
      @NonNull AppCompatRadioButton radioThird, @NonNull RadioGroup radioGroupTwo,
      @NonNull TextView labelTen, @NonNull AppCompatRadioButton radioFourth,
      @NonNull CardView cardFour, @NonNull AppCompatSpinner spinnerSixth) {
    // Each assignment copies one parameter into its same-named field; keeping these names aligned
    // is what ensures headerTitle holds the headerTitle view, and so on down the list.
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.headerTitle = headerTitle;
    this.radioFirst = radioFirst;
    this.radioGroup = radioGroup;
    this.radioSecond = radioSecond;
    this.labelOne = labelOne;
    this.cardTwo = cardTwo;
    this.labelTwo = labelTwo;
    this.iconImage = iconImage;
    this.autoCompleteFirst = autoCompleteFirst;
    this.progressFirst = progressFirst;
    this.labelThree = labelThree;
    this.cardThree = cardThree;
    this.autoCompleteSecond = autoCompleteSecond;
    this.progressSecond = progressSecond;
    this.labelFour = labelFour;
    this.spinnerFirst = spinnerFirst;
    this.labelFive = labelFive;
    this.spinnerSecond = spinnerSecond;
    this.labelSix = labelSix;
    this.spinnerThird = spinnerThird;
    this.labelSeven = labelSeven;
    this.spinnerFourth = spinnerFourth;
    this.labelEight = labelEight;
    this.spinnerFifth = spinnerFifth;
    this.labelNine = labelNine;
    this.radioThird = radioThird;
    this.radioGroupTwo = radioGroupTwo;
    this.labelTen = labelTen;
    this.radioFourth = radioFourth;
    this.cardFour = cardFour;
    this.spinnerSixth = spinnerSixth;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without container layout parameters
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters. The
    // addView below does the attaching, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the validation, so both inflate paths fail the same way when the layout lacks
    // a required id.
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // headerCard is checked first, so a layout missing several ids always reports this one if it
      // is among them.
      id = R.id.headerCard;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.radioFirst;
      AppCompatRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      // The radio buttons and their group must all exist; a group alone, or buttons alone, still
      // fail the bind.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioSecond;
      AppCompatRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type check happens on assignment: the element with
      // this id must be an AutoCompleteTextView or a subclass, or this line throws
      // ClassCastException even though the id was found.
      id = R.id.autoCompleteFirst;
      AutoCompleteTextView autoCompleteFirst = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteFirst == null) {
        break missingId;
      }

      id = R.id.progressFirst;
      ProgressBar progressFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressFirst == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.cardThree;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.autoCompleteSecond;
      AutoCompleteTextView autoCompleteSecond = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteSecond == null) {
        break missingId;
      }

      id = R.id.progressSecond;
      ProgressBar progressSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressSecond == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // Spinners are typed as AppCompatSpinner, so an element inflated as a type that is not an
      // AppCompatSpinner passes the id check but fails the cast on this assignment.
      id = R.id.spinnerFirst;
      AppCompatSpinner spinnerFirst = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFirst == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.spinnerSecond;
      AppCompatSpinner spinnerSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSecond == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.spinnerThird;
      AppCompatSpinner spinnerThird = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThird == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.spinnerFourth;
      AppCompatSpinner spinnerFourth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFourth == null) {
        break missingId;
      }

      id = R.id.labelEight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.spinnerFifth;
      AppCompatSpinner spinnerFifth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFifth == null) {
        break missingId;
      }

      id = R.id.labelNine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      // The second radio block follows the same pattern as the first: radioThird, then
      // radioGroupTwo, then labelTen, then radioFourth.
      id = R.id.radioThird;
      AppCompatRadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
      if (radioThird == null) {
        break missingId;
      }

      id = R.id.radioGroupTwo;
      RadioGroup radioGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTwo == null) {
        break missingId;
      }

      id = R.id.labelTen;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.radioFourth;
      AppCompatRadioButton radioFourth = ViewBindings.findChildViewById(rootView, id);
      if (radioFourth == null) {
        break missingId;
      }

      id = R.id.cardFour;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      // This is the last lookup. Reaching it means the other 31 children were found, so an error
      // naming spinnerSixth points only at this view.
      id = R.id.spinnerSixth;
      AppCompatSpinner spinnerSixth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSixth == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above.
      // The ScrollView cast requires the layout's root element to be a ScrollView.
      return new ScrollFormBinding((ScrollView) rootView, headerCard, headerTitle, radioFirst,
          radioGroup, radioSecond, labelOne, cardTwo, labelTwo, iconImage, autoCompleteFirst,
          progressFirst, labelThree, cardThree, autoCompleteSecond, progressSecond, labelFour,
          spinnerFirst, labelFive, spinnerSecond, labelSix, spinnerThird, labelSeven, spinnerFourth,
          labelEight, spinnerFifth, labelNine, radioThird, radioGroupTwo, labelTen, radioFourth,
          cardFour, spinnerSixth);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
