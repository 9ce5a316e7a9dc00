/*
 * Connects an inflated form layout to typed Java references so callers can reach its views without
 * repeated lookups. Control runs from inflate, which inflates the layout and may attach it, into
 * bind, which finds each required child by resource id in a fixed order and stops at the first one
 * it cannot find. When all lookups succeed, bind passes the views to the private constructor,
 * together with a nested SearchPanelBinding built for the included header, and the constructor
 * stores them in final fields. getRoot then returns the top-level ConstraintLayout that bind
 * received. One missing view makes bind throw, so no partly filled instance is ever built. Callers
 * either use inflate for a new hierarchy or call bind directly on a view that already holds this
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so an instance is a fixed snapshot of one
 * view hierarchy. Binding the same layout again produces a separate instance rather than updating
 * this one. The views are public fields for direct access; only the root is private, and it is
 * exposed through getRoot as the ViewBinding interface requires.
 */
public final class FormBinding3 implements ViewBinding {
    /**
     * Unlike the other fields, the root is not looked up by id. It is the view passed to bind,
     * cast to ConstraintLayout, so its type is fixed by that cast rather than by a lookup.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    /**
     * A ConstraintLayout found beneath the root and separate from rootLayout. Lookups in bind
     * search the whole subtree under the root, so views nested inside this container can still
     * appear among the fields here.
     */
    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final TextView summaryTitle;

    @NonNull
    public final TextView summaryValue;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final AppCompatSpinner typeSpinner;

    @NonNull
    public final AppCompatSpinner categorySpinner;

    @NonNull
    public final AppCompatSpinner prioritySpinner;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final TextView endLabel;

    @NonNull
    public final EditText locationInput;

    @NonNull
    public final AppCompatSpinner regionSpinner;

    @NonNull
    public final TextView regionLabel;

    @NonNull
    public final AppCompatButton saveButton;

    /**
     * A second nested ConstraintLayout found by id. getRoot never returns it; only rootLayout
     * serves as the binding's root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView contentTitle;

    /**
     * Only the RecyclerView itself is held. The rows it later shows are not part of this binding,
     * and bind does not look them up.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final CheckBox enabledCheckBox;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView statusDetailText;

    @NonNull
    public final TextView headerText;

    /**
     * Holds a binding object, not a View. bind locates the included layout's root by id and passes
     * it to SearchPanelBinding.bind, so that layout's children are reached through this object's
     * own fields.
     */
    @NonNull
    public final SearchPanelBinding includedHeader;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final CardView codeCard;

    @NonNull
    public final TextView codeLabel;

    @NonNull
    public final AppCompatSpinner unitSpinner;

    @NonNull
    public final AppCompatSpinner currencySpinner;

    @NonNull
    public final TextView rateLabel;

    @NonNull
    public final TextView rateValueLabel;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView hintValueText;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final CheckBox activeCheckBox;

    @NonNull
    public final CardView optionsCard;

    @NonNull
    public final AppCompatSpinner optionSpinner;

    @NonNull
    public final CardView extraCard;

    @NonNull
    public final EditText extraInput;

    @NonNull
    public final CardView panelCard;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final RadioGroup choiceGroup;

    @NonNull
    public final TextView choiceLabel;

    @NonNull
    public final AppCompatSpinner choiceSpinner;

    @NonNull
    public final CardView secondaryCard;

    @NonNull
    public final EditText secondaryInput;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final CardView tertiaryCard;

    @NonNull
    public final AppCompatSpinner tertiarySpinner;

    @NonNull
    public final CardView quaternaryCard;

    @NonNull
    public final TextView quaternaryLabel;

    @NonNull
    public final TextView quinaryLabel;

    @NonNull
    public final CheckBox flagCheckBox;

    @NonNull
    public final TextView flagLabel;

    @NonNull
    public final TextView flagDescription;

    @NonNull
    public final CheckBox notifyCheckBox;

    @NonNull
    public final TextView notifyLabel;

    @NonNull
    public final AppCompatSpinner modeSpinner;

    @NonNull
    public final EditText modeInput;

    @NonNull
    public final TextView modeLabel;

    @NonNull
    public final TextView modeDetailLabel;

    @NonNull
    public final TextView modeHintLabel;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final TextView footerDetailLabel;

    @NonNull
    public final AppCompatSpinner sortSpinner;

    @NonNull
    public final TextView sortLabel;

    @NonNull
    public final TextView sortHintLabel;

    /**
     * Parameter order must match the argument list in the single call inside bind exactly. Many
     * neighbouring parameters share a type such as TextView or AppCompatSpinner, so swapping two
     * of them would still compile and would quietly wire a field to the wrong view. Adding a view
     * means adding a field, a parameter here, an assignment below, a lookup in bind and an
     * argument in the matching position.
     */
    private FormBinding3(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox checkBox,
            @NonNull AppCompatButton actionButton, @NonNull FloatingActionButton floatingButton,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelText,
            @NonNull TextView valueText, @NonNull ImageView iconImage, @NonNull ImageView avatarImage,
            @NonNull EditText nameInput, @NonNull TextView nameLabel, @NonNull EditText emailInput,
            @NonNull TextView emailLabel, @NonNull CheckBox termsCheckBox, @NonNull TextView termsText,
            @NonNull AppCompatSpinner countrySpinner, @NonNull ConstraintLayout detailsLayout,
            @NonNull EditText noteInput, @NonNull CardView summaryCard, @NonNull TextView summaryTitle,
            @NonNull TextView summaryValue, @NonNull EditText amountInput, @NonNull TextView amountLabel,
            @NonNull AppCompatSpinner typeSpinner, @NonNull AppCompatSpinner categorySpinner,
            @NonNull AppCompatSpinner prioritySpinner, @NonNull EditText commentInput,
            @NonNull EditText descriptionInput, @NonNull TextView dateLabel, @NonNull TextView timeLabel,
            @NonNull TextView startLabel, @NonNull TextView endLabel, @NonNull EditText locationInput,
            @NonNull AppCompatSpinner regionSpinner, @NonNull TextView regionLabel,
            @NonNull AppCompatButton saveButton, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView contentTitle, @NonNull RecyclerView itemList,
            @NonNull CheckBox enabledCheckBox, @NonNull TextView statusText,
            @NonNull TextView statusDetailText, @NonNull TextView headerText,
            @NonNull SearchPanelBinding includedHeader, @NonNull EditText codeInput,
            @NonNull CardView codeCard, @NonNull TextView codeLabel, @NonNull AppCompatSpinner unitSpinner,
            @NonNull AppCompatSpinner currencySpinner, @NonNull TextView rateLabel,
            @NonNull TextView rateValueLabel, @NonNull TextView hintText,
            @NonNull TextView hintValueText, @NonNull TextView footnoteText,
            @NonNull CheckBox activeCheckBox, @NonNull CardView optionsCard,
            @NonNull AppCompatSpinner optionSpinner, @NonNull CardView extraCard,
            @NonNull EditText extraInput, @NonNull CardView panelCard, @NonNull CardView bottomCard,
            @NonNull RadioGroup choiceGroup, @NonNull TextView choiceLabel,
            @NonNull AppCompatSpinner choiceSpinner, @NonNull CardView secondaryCard,
            @NonNull EditText secondaryInput, @NonNull TextView secondaryLabel,
            @NonNull CardView tertiaryCard, @NonNull AppCompatSpinner tertiarySpinner,
            @NonNull CardView quaternaryCard, @NonNull TextView quaternaryLabel,
            @NonNull TextView quinaryLabel, @NonNull CheckBox flagCheckBox, @NonNull TextView flagLabel,
            @NonNull TextView flagDescription, @NonNull CheckBox notifyCheckBox,
            @NonNull TextView notifyLabel, @NonNull AppCompatSpinner modeSpinner,
            @NonNull EditText modeInput, @NonNull TextView modeLabel, @NonNull TextView modeDetailLabel,
            @NonNull TextView modeHintLabel, @NonNull TextView footerLabel,
            @NonNull TextView footerDetailLabel, @NonNull AppCompatSpinner sortSpinner,
            @NonNull TextView sortLabel, @NonNull TextView sortHintLabel) {
        // The assignments only store references and read or change no view state, so constructing
        // the object has no visible effect on the layout.
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.floatingButton = floatingButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
        this.countrySpinner = countrySpinner;
        this.detailsLayout = detailsLayout;
        this.noteInput = noteInput;
        this.summaryCard = summaryCard;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
        this.amountInput = amountInput;
        this.amountLabel = amountLabel;
        this.typeSpinner = typeSpinner;
        this.categorySpinner = categorySpinner;
        this.prioritySpinner = prioritySpinner;
        this.commentInput = commentInput;
        this.descriptionInput = descriptionInput;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.locationInput = locationInput;
        this.regionSpinner = regionSpinner;
        this.regionLabel = regionLabel;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.contentTitle = contentTitle;
        this.itemList = itemList;
        this.enabledCheckBox = enabledCheckBox;
        this.statusText = statusText;
        this.statusDetailText = statusDetailText;
        this.headerText = headerText;
        // Stores the nested binding built in bind, whose own root is the included view that bind
        // found.
        this.includedHeader = includedHeader;
        this.codeInput = codeInput;
        this.codeCard = codeCard;
        this.codeLabel = codeLabel;
        this.unitSpinner = unitSpinner;
        this.currencySpinner = currencySpinner;
        this.rateLabel = rateLabel;
        this.rateValueLabel = rateValueLabel;
        this.hintText = hintText;
        this.hintValueText = hintValueText;
        this.footnoteText = footnoteText;
        this.activeCheckBox = activeCheckBox;
        this.optionsCard = optionsCard;
        this.optionSpinner = optionSpinner;
        this.extraCard = extraCard;
        this.extraInput = extraInput;
        this.panelCard = panelCard;
        this.bottomCard = bottomCard;
        this.choiceGroup = choiceGroup;
        this.choiceLabel = choiceLabel;
        this.choiceSpinner = choiceSpinner;
        this.secondaryCard = secondaryCard;
        this.secondaryInput = secondaryInput;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryCard = tertiaryCard;
        this.tertiarySpinner = tertiarySpinner;
        this.quaternaryCard = quaternaryCard;
        this.quaternaryLabel = quaternaryLabel;
        this.quinaryLabel = quinaryLabel;
        this.flagCheckBox = flagCheckBox;
        this.flagLabel = flagLabel;
        this.flagDescription = flagDescription;
        this.notifyCheckBox = notifyCheckBox;
        this.notifyLabel = notifyLabel;
        this.modeSpinner = modeSpinner;
        this.modeInput = modeInput;
        this.modeLabel = modeLabel;
        this.modeDetailLabel = modeDetailLabel;
        this.modeHintLabel = modeHintLabel;
        this.footerLabel = footerLabel;
        this.footerDetailLabel = footerDetailLabel;
        this.sortSpinner = sortSpinner;
        this.sortLabel = sortLabel;
        this.sortHintLabel = sortHintLabel;
    }

    /**
     * Returns the exact view bind was given. A caller that passes it to setContentView or adds it
     * to a parent therefore works on the same hierarchy the public fields point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Finds each required view beneath rootView and builds an instance, or throws
     * NullPointerException naming the first id it could not find. Each lookup is generic in its
     * return type, so the declared type of the local receiving it fixes the expected class. If an
     * id resolves to a view of a different class, the assignment throws ClassCastException before
     * the null check is reached. Lookups run top to bottom, and none of them is optional.
     */
    @NonNull
    public static FormBinding3 bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed, and that id can be turned into a name below.
        int id;
        // A labeled block rather than nested ifs. Any break jumps past the return to the error
        // code after the block, while the successful path returns from inside it, so the code
        // after the block runs only on failure.
        missing_id: {
        // Setting id before each search keeps the error message accurate. For example, if checkBox
        // and sortHintLabel are both absent, the break happens here first and the message names
        // checkBox, never the later id.
        id = R.id.checkBox;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            break missing_id;
        }

        // Each later lookup repeats the same three steps: record the id, search, and break on
        // null. The locals are declared inside the block as they are found, so the constructor
        // call can only come after the last check.
        id = R.id.actionButton;
        AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            break missing_id;
        }

        id = R.id.floatingButton;
        FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
        if (floatingButton == null) {
            break missing_id;
        }

        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missing_id;
        }

        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missing_id;
        }

        id = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            break missing_id;
        }

        id = R.id.valueText;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            break missing_id;
        }

        id = R.id.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            break missing_id;
        }

        id = R.id.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            break missing_id;
        }

        id = R.id.nameInput;
        EditText nameInput = ViewBindings.findChildViewById(rootView, id);
        if (nameInput == null) {
            break missing_id;
        }

        id = R.id.nameLabel;
        TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
        if (nameLabel == null) {
            break missing_id;
        }

        id = R.id.emailInput;
        EditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            break missing_id;
        }

        id = R.id.emailLabel;
        TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
        if (emailLabel == null) {
            break missing_id;
        }

        id = R.id.termsCheckBox;
        CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (termsCheckBox == null) {
            break missing_id;
        }

        id = R.id.termsText;
        TextView termsText = ViewBindings.findChildViewById(rootView, id);
        if (termsText == null) {
            break missing_id;
        }

        id = R.id.countrySpinner;
        AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
        if (countrySpinner == null) {
            break missing_id;
        }

        // A container is found by id the same way as a leaf view. Finding it does not narrow later
        // searches, because each one still starts from rootView.
        id = R.id.detailsLayout;
        ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
        if (detailsLayout == null) {
            break missing_id;
        }

        id = R.id.noteInput;
        EditText noteInput = ViewBindings.findChildViewById(rootView, id);
        if (noteInput == null) {
            break missing_id;
        }

        id = R.id.summaryCard;
        CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
        if (summaryCard == null) {
            break missing_id;
        }

        id = R.id.summaryTitle;
        TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
        if (summaryTitle == null) {
            break missing_id;
        }

        id = R.id.summaryValue;
        TextView summaryValue = ViewBindings.findChildViewById(rootView, id);
        if (summaryValue == null) {
            break missing_id;
        }

        id = R.id.amountInput;
        EditText amountInput = ViewBindings.findChildViewById(rootView, id);
        if (amountInput == null) {
            break missing_id;
        }

        id = R.id.amountLabel;
        TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
        if (amountLabel == null) {
            break missing_id;
        }

        id = R.id.typeSpinner;
        AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
        if (typeSpinner == null) {
            break missing_id;
        }

        id = R.id.categorySpinner;
        AppCompatSpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
        if (categorySpinner == null) {
            break missing_id;
        }

        id = R.id.prioritySpinner;
        AppCompatSpinner prioritySpinner = ViewBindings.findChildViewById(rootView, id);
        if (prioritySpinner == null) {
            break missing_id;
        }

        id = R.id.commentInput;
        EditText commentInput = ViewBindings.findChildViewById(rootView, id);
        if (commentInput == null) {
            break missing_id;
        }

        id = R.id.descriptionInput;
        EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
        if (descriptionInput == null) {
            break missing_id;
        }

        id = R.id.dateLabel;
        TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
        if (dateLabel == null) {
            break missing_id;
        }

        id = R.id.timeLabel;
        TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
        if (timeLabel == null) {
            break missing_id;
        }

        id = R.id.startLabel;
        TextView startLabel = ViewBindings.findChildViewById(rootView, id);
        if (startLabel == null) {
            break missing_id;
        }

        id = R.id.endLabel;
        TextView endLabel = ViewBindings.findChildViewById(rootView, id);
        if (endLabel == null) {
            break missing_id;
        }

        id = R.id.locationInput;
        EditText locationInput = ViewBindings.findChildViewById(rootView, id);
        if (locationInput == null) {
            break missing_id;
        }

        id = R.id.regionSpinner;
        AppCompatSpinner regionSpinner = ViewBindings.findChildViewById(rootView, id);
        if (regionSpinner == null) {
            break missing_id;
        }

        id = R.id.regionLabel;
        TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
        if (regionLabel == null) {
            break missing_id;
        }

        // saveButton has the same AppCompatButton type as actionButton, and only the id tells them
        // apart. Swapping their ids in the layout would swap the two fields here without any
        // error.
        id = R.id.saveButton;
        AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            break missing_id;
        }

        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missing_id;
        }

        id = R.id.contentTitle;
        TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
        if (contentTitle == null) {
            break missing_id;
        }

        // This method only finds the RecyclerView. It attaches no adapter and no layout manager,
        // so any setup beyond what the layout itself declares is left to the caller.
        id = R.id.itemList;
        RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) {
            break missing_id;
        }

        id = R.id.enabledCheckBox;
        CheckBox enabledCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (enabledCheckBox == null) {
            break missing_id;
        }

        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            break missing_id;
        }

        id = R.id.statusDetailText;
        TextView statusDetailText = ViewBindings.findChildViewById(rootView, id);
        if (statusDetailText == null) {
            break missing_id;
        }

        id = R.id.headerText;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            break missing_id;
        }

        // The include is looked up as a plain View because only its presence and identity are
        // needed here. Its typed children are found by the nested binding below.
        id = R.id.includedHeader;
        View includedHeader = ViewBindings.findChildViewById(rootView, id);
        if (includedHeader == null) {
            break missing_id;
        }
        // Runs only after the null check above, so the nested bind always receives a non-null
        // view. Any exception it raises passes straight out of this method and skips the
        // missing_id handling, so a failure inside the header is not reported with an id from this
        // layout.
        SearchPanelBinding binding_includedHeader = SearchPanelBinding.bind(includedHeader);

        // Lookups resume after the nested binding. If the header's own bind throws, none of the
        // views from here on are searched.
        id = R.id.codeInput;
        EditText codeInput = ViewBindings.findChildViewById(rootView, id);
        if (codeInput == null) {
            break missing_id;
        }

        id = R.id.codeCard;
        CardView codeCard = ViewBindings.findChildViewById(rootView, id);
        if (codeCard == null) {
            break missing_id;
        }

        id = R.id.codeLabel;
        TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
        if (codeLabel == null) {
            break missing_id;
        }

        id = R.id.unitSpinner;
        AppCompatSpinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
        if (unitSpinner == null) {
            break missing_id;
        }

        id = R.id.currencySpinner;
        AppCompatSpinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
        if (currencySpinner == null) {
            break missing_id;
        }

        id = R.id.rateLabel;
        TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
        if (rateLabel == null) {
            break missing_id;
        }

        id = R.id.rateValueLabel;
        TextView rateValueLabel = ViewBindings.findChildViewById(rootView, id);
        if (rateValueLabel == null) {
            break missing_id;
        }

        id = R.id.hintText;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            break missing_id;
        }

        id = R.id.hintValueText;
        TextView hintValueText = ViewBindings.findChildViewById(rootView, id);
        if (hintValueText == null) {
            break missing_id;
        }

        id = R.id.footnoteText;
        TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
        if (footnoteText == null) {
            break missing_id;
        }

        id = R.id.activeCheckBox;
        CheckBox activeCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (activeCheckBox == null) {
            break missing_id;
        }

        id = R.id.optionsCard;
        CardView optionsCard = ViewBindings.findChildViewById(rootView, id);
        if (optionsCard == null) {
            break missing_id;
        }

        id = R.id.optionSpinner;
        AppCompatSpinner optionSpinner = ViewBindings.findChildViewById(rootView, id);
        if (optionSpinner == null) {
            break missing_id;
        }

        id = R.id.extraCard;
        CardView extraCard = ViewBindings.findChildViewById(rootView, id);
        if (extraCard == null) {
            break missing_id;
        }

        id = R.id.extraInput;
        EditText extraInput = ViewBindings.findChildViewById(rootView, id);
        if (extraInput == null) {
            break missing_id;
        }

        id = R.id.panelCard;
        CardView panelCard = ViewBindings.findChildViewById(rootView, id);
        if (panelCard == null) {
            break missing_id;
        }

        id = R.id.bottomCard;
        CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
        if (bottomCard == null) {
            break missing_id;
        }

        // The RadioGroup is found like any other view. Its checked button is not read or set here,
        // so selection stays whatever the layout and later code decide.
        id = R.id.choiceGroup;
        RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
        if (choiceGroup == null) {
            break missing_id;
        }

        id = R.id.choiceLabel;
        TextView choiceLabel = ViewBindings.findChildViewById(rootView, id);
        if (choiceLabel == null) {
            break missing_id;
        }

        id = R.id.choiceSpinner;
        AppCompatSpinner choiceSpinner = ViewBindings.findChildViewById(rootView, id);
        if (choiceSpinner == null) {
            break missing_id;
        }

        id = R.id.secondaryCard;
        CardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
        if (secondaryCard == null) {
            break missing_id;
        }

        id = R.id.secondaryInput;
        EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
        if (secondaryInput == null) {
            break missing_id;
        }

        id = R.id.secondaryLabel;
        TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
        if (secondaryLabel == null) {
            break missing_id;
        }

        id = R.id.tertiaryCard;
        CardView tertiaryCard = ViewBindings.findChildViewById(rootView, id);
        if (tertiaryCard == null) {
            break missing_id;
        }

        id = R.id.tertiarySpinner;
        AppCompatSpinner tertiarySpinner = ViewBindings.findChildViewById(rootView, id);
        if (tertiarySpinner == null) {
            break missing_id;
        }

        id = R.id.quaternaryCard;
        CardView quaternaryCard = ViewBindings.findChildViewById(rootView, id);
        if (quaternaryCard == null) {
            break missing_id;
        }

        id = R.id.quaternaryLabel;
        TextView quaternaryLabel = ViewBindings.findChildViewById(rootView, id);
        if (quaternaryLabel == null) {
            break missing_id;
        }

        id = R.id.quinaryLabel;
        TextView quinaryLabel = ViewBindings.findChildViewById(rootView, id);
        if (quinaryLabel == null) {
            break missing_id;
        }

        // The remaining check boxes, spinners and labels follow the same pattern. Inserting a new
        // required lookup anywhere in this sequence changes which id is reported first when
        // several are absent, but not whether bind succeeds.
        id = R.id.flagCheckBox;
        CheckBox flagCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (flagCheckBox == null) {
            break missing_id;
        }

        id = R.id.flagLabel;
        TextView flagLabel = ViewBindings.findChildViewById(rootView, id);
        if (flagLabel == null) {
            break missing_id;
        }

        id = R.id.flagDescription;
        TextView flagDescription = ViewBindings.findChildViewById(rootView, id);
        if (flagDescription == null) {
            break missing_id;
        }

        id = R.id.notifyCheckBox;
        CheckBox notifyCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (notifyCheckBox == null) {
            break missing_id;
        }

        id = R.id.notifyLabel;
        TextView notifyLabel = ViewBindings.findChildViewById(rootView, id);
        if (notifyLabel == null) {
            break missing_id;
        }

        id = R.id.modeSpinner;
        AppCompatSpinner modeSpinner = ViewBindings.findChildViewById(rootView, id);
        if (modeSpinner == null) {
            break missing_id;
        }

        id = R.id.modeInput;
        EditText modeInput = ViewBindings.findChildViewById(rootView, id);
        if (modeInput == null) {
            break missing_id;
        }

        id = R.id.modeLabel;
        TextView modeLabel = ViewBindings.findChildViewById(rootView, id);
        if (modeLabel == null) {
            break missing_id;
        }

        id = R.id.modeDetailLabel;
        TextView modeDetailLabel = ViewBindings.findChildViewById(rootView, id);
        if (modeDetailLabel == null) {
            break missing_id;
        }

        id = R.id.modeHintLabel;
        TextView modeHintLabel = ViewBindings.findChildViewById(rootView, id);
        if (modeHintLabel == null) {
            break missing_id;
        }

        id = R.id.footerLabel;
        TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
        if (footerLabel == null) {
            break missing_id;
        }

        id = R.id.footerDetailLabel;
        TextView footerDetailLabel = ViewBindings.findChildViewById(rootView, id);
        if (footerDetailLabel == null) {
            break missing_id;
        }

        id = R.id.sortSpinner;
        AppCompatSpinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
        if (sortSpinner == null) {
            break missing_id;
        }

        id = R.id.sortLabel;
        TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
        if (sortLabel == null) {
            break missing_id;
        }

        // Last lookup. Passing this check is the only way to reach the constructor, so at that
        // point every local above is non-null.
        id = R.id.sortHintLabel;
        TextView sortHintLabel = ViewBindings.findChildViewById(rootView, id);
        if (sortHintLabel == null) {
            break missing_id;
        }

        // rootView is cast only here, after all lookups. A root that is not a ConstraintLayout
        // therefore still goes through the full run of searches before failing with
        // ClassCastException. The arguments follow the constructor's parameter order one for one,
        // with the nested binding passed in place of the raw included view.
        return new FormBinding3((ConstraintLayout) rootView, checkBox, actionButton, floatingButton,
                titleText, subtitleText, labelText, valueText, iconImage, avatarImage, nameInput,
                nameLabel, emailInput, emailLabel, termsCheckBox, termsText, countrySpinner,
                detailsLayout, noteInput, summaryCard, summaryTitle, summaryValue, amountInput,
                amountLabel, typeSpinner, categorySpinner, prioritySpinner, commentInput,
                descriptionInput, dateLabel, timeLabel, startLabel, endLabel, locationInput,
                regionSpinner, regionLabel, saveButton, contentLayout, contentTitle, itemList,
                enabledCheckBox, statusText, statusDetailText, headerText, binding_includedHeader,
                codeInput, codeCard, codeLabel, unitSpinner, currencySpinner, rateLabel,
                rateValueLabel, hintText, hintValueText, footnoteText, activeCheckBox, optionsCard,
                optionSpinner, extraCard, extraInput, panelCard, bottomCard, choiceGroup, choiceLabel,
                choiceSpinner, secondaryCard, secondaryInput, secondaryLabel, tertiaryCard,
                tertiarySpinner, quaternaryCard, quaternaryLabel, quinaryLabel, flagCheckBox,
                flagLabel, flagDescription, notifyCheckBox, notifyLabel, modeSpinner, modeInput,
                modeLabel, modeDetailLabel, modeHintLabel, footerLabel, footerDetailLabel,
                sortSpinner, sortLabel, sortHintLabel);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, which is more useful in the message than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as an exception, never as a null return. Callers of bind and
        // inflate need no null check on the result, but the layout must contain every id looked up
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the form layout and binds it in one call. parent may be null only when
     * attachToParent is false, because the attach branch calls parent.addView directly.
     */
    @NonNull
    public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the attach flag set to false makes inflate return the layout's own root
        // rather than parent, and that root is what bind needs. When parent is given, it still
        // supplies the layout parameters for that root.
        View root = inflater.inflate(R.layout.part_coverage_3, parent, false);
        if (attachToParent) {
            // Attaching is done here, apart from inflation, so the view added to parent is the
            // same root that is later bound. The view is added before bind runs, so if bind
            // throws, the inflated view stays in parent.
            parent.addView(root);
        }
        // Binding the newly inflated root means every lookup searches this copy of the layout and
        // not other views already in parent.
        return bind(root);
    }
}
