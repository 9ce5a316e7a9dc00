/*
 * Gives typed access to the 33 child views of R.layout.editor_form. Only the three-argument
 * inflate is offered: it inflates the layout and passes the root to bind. bind looks up each id in
 * a fixed order and breaks to a single throw at the first miss; otherwise it builds the instance
 * through the private constructor. The result holds final references, so each view is found once
 * and never looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvemex.iycp.R;

public final class EditorFormBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which callers use to get the layout's top view.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Every field is final and set once from bind. bind throws rather than pass null, so each field
   * of an instance refers to a view that was found under the root.
   */
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final AppCompatSpinner spinnerOne;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final AppCompatSpinner spinnerTwo;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText inputThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final AppCompatSpinner spinnerThree;

  @NonNull
  public final EditText inputFour;

  @NonNull
  public final EditText inputFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final AppCompatSpinner spinnerFour;

  @NonNull
  public final EditText inputSix;

  @NonNull
  public final TextView labelEight;

  /**
   * With nine TextView and six EditText parameters, a swapped pair in the call from bind still
   * compiles but binds fields to the wrong views. That call must follow this parameter order
   * exactly.
   */
  private EditorFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton saveButton, @NonNull FloatingActionButton addFab,
      @NonNull LinearLayout leftPanel, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull TextView titleOne, @NonNull LinearLayout rightPanel,
      @NonNull AppCompatSpinner spinnerOne, @NonNull EditText inputOne,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull AppCompatButton actionButton, @NonNull TextView labelThree,
      @NonNull RecyclerView listOne, @NonNull RecyclerView listTwo,
      @NonNull AppCompatSpinner spinnerTwo, @NonNull CardView cardOne, @NonNull CardView cardTwo,
      @NonNull CardView cardThree, @NonNull EditText inputTwo, @NonNull CheckBox checkBox,
      @NonNull EditText inputThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull AppCompatSpinner spinnerThree, @NonNull EditText inputFour,
      @NonNull EditText inputFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull AppCompatSpinner spinnerFour, @NonNull EditText inputSix,
      @NonNull TextView labelEight) {
    // Stores the arguments without checking them. The constructor is private, so bind is its only
    // caller and has already rejected every null.
    this.root = rootView;
    this.saveButton = saveButton;
    this.addFab = addFab;
    this.leftPanel = leftPanel;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.titleOne = titleOne;
    this.rightPanel = rightPanel;
    this.spinnerOne = spinnerOne;
    this.inputOne = inputOne;
    this.contentLayout = contentLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.actionButton = actionButton;
    this.labelThree = labelThree;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.spinnerTwo = spinnerTwo;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.inputTwo = inputTwo;
    this.checkBox = checkBox;
    this.inputThree = inputThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.spinnerThree = spinnerThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.spinnerFour = spinnerFour;
    this.inputSix = inputSix;
    this.labelEight = labelEight;
  }

  /**
   * Returns the view that bind received. After inflate that is the newly inflated layout root,
   * which is already a child of parent when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds the root's layout
    // params from it without attaching. Attaching is left to addView, so parent must be non-null
    // whenever attachToParent is true, or NullPointerException is thrown.
    View root = inflater.inflate(R.layout.editor_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorFormBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves id holding the lookup that failed, and the code after this block reports
    // it. Only a pass in which all 33 lookups succeed ends in the return.
    missingId: {
      // The order of these lookups decides which id a failure names. With input_two and
      // label_eight both absent, the message names input_two, because the search stops at the
      // first miss.
      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.add_fab;
      // findChildViewById is generic, so the cast to FloatingActionButton happens on this
      // assignment. A view of another type under add_fab throws ClassCastException here, not the
      // missing-view error.
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.spinner_one;
      AppCompatSpinner spinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.input_one;
      EditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      // The id looked up here is form_content_layout, which differs from the field name
      // contentLayout.
      id = R.id.form_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.list_one;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.list_two;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.spinner_two;
      AppCompatSpinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      // The three CardView lookups differ only in their ids, so card_one, card_two and card_three
      // alone decide which field gets which card.
      id = R.id.card_one;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.card_three;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.input_two;
      EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.input_three;
      EditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.spinner_three;
      AppCompatSpinner spinnerThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThree == null) {
        break missingId;
      }

      id = R.id.input_four;
      EditText inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.input_five;
      EditText inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.spinner_four;
      AppCompatSpinner spinnerFour = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFour == null) {
        break missingId;
      }

      id = R.id.input_six;
      EditText inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // The ConstraintLayout cast on rootView runs only after every lookup passes. A root of
      // another type therefore throws ClassCastException, not the missing-view
      // NullPointerException.
      return new EditorFormBinding((ConstraintLayout) rootView, saveButton, addFab, leftPanel,
          iconOne, iconTwo, titleOne, rightPanel, spinnerOne, inputOne, contentLayout, labelOne,
          labelTwo, actionButton, labelThree, listOne, listTwo, spinnerTwo, cardOne, cardTwo,
          cardThree, inputTwo, checkBox, inputThree, labelFour, labelFive, spinnerThree, inputFour,
          inputFive, labelSix, labelSeven, spinnerFour, inputSix, labelEight);
    }
    // getResourceName gives the full name, for example package:id/label_eight when only that last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
