/*
 * Renders a question as a row of two or three radio buttons, each labelled from one of the
 * question's SelectOption dependents and tinted with one colour, and keeps the checked button in
 * step with the answers held by the SurgeryCheckListView. createView inflates the layout and calls
 * bindRadioGroup, which looks up the views, runs the base initField, fills the help line and then
 * calls bind. A check change records the chosen label as a new entry and notifies dependent
 * fields, while tapping the already checked button clears the answer. The two listeners share
 * suppressCheckEvent to tell these two kinds of tap apart.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;
import app.model3.SelectOption;
import app.model3.SurgeryEpisode;

import app.consent.ProcedureType;

import app.util2.StringUtils;

import app.util3.ColorUtils;

import app.ui.widgets.TextHelper;

public class RadioRowBinder extends BaseFieldView {

    private final AndroidEnvironment themeResources;
    private final int tint;
    private final SurgeryCheckListView controller4;
    /**
     * Set to true by the check listener and reset to false at the end of every click, so a tap
     * that has just checked a button is not also treated as a tap on the already checked one.
     */
    private boolean suppressCheckEvent;
    private RadioGroup radioGroup;
    private RadioButton firstButton;
    private RadioButton secondButton;
    /**
     * May be null when the inflated layout has no third button; bind checks for that before using
     * it.
     */
    private RadioButton thirdButton;

    RadioRowBinder(AndroidEnvironment themeResources, final int tint, SurgeryCheckListView controller4, TextHelper formatter) {
        super(themeResources, controller4, formatter);
        this.themeResources = themeResources;
        this.tint = tint;
        this.controller4 = controller4;
    }

    /**
     * Builds a background that shows checkedDrawable only in the checked state. States are matched
     * in the order they are added, so the empty state set added last acts as a fallback to
     * defaultDrawable.
     */
    private StateListDrawable createStateDrawable(Drawable defaultDrawable, Drawable checkedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, defaultDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        stateListDrawable.addState(new int[]{}, defaultDrawable);
        return stateListDrawable;
    }

    /**
     * Both drawables are loaded separately and mutated, so tinting the checked one does not change
     * the default drawable or the backgrounds of other buttons.
     */
    private void tintButton(RadioButton radioButton, int color2) {
        Drawable base = this.loadBaseDrawable();
        Drawable checked = this.loadTintedDrawable(color2);
        Drawable result = this.createStateDrawable(base, checked);
        result.mutate();
        radioButton.setBackground(result);
    }

    private Drawable loadBaseDrawable() {
        final Drawable defaultDrawable = themeResources.getDrawable(R.drawable.button_selector);
        defaultDrawable.mutate();
        return defaultDrawable;
    }

    private Drawable loadTintedDrawable(int color) {
        final Drawable pressedDrawable = themeResources.getDrawable(R.drawable.button_selector);
        pressedDrawable.mutate();

        ColorUtils.tintDrawable(pressedDrawable, color);
        return pressedDrawable;
    }

    private void onLinkClicked(String url, ProcedureType procedureType, View view) {
        controller4.saveNote(url, themeResources.getString(procedureType.getLabelRes()));

    }

    /**
     * Hides the help line when the question id maps to no ProcedureType or there is no user
     * profile. Otherwise the line stays visible and says whether help exists. Only non-empty text
     * for the profile's episode, from a procedure that also matches that episode, makes it
     * clickable. A click saves a note with that text and the procedure's label.
     */
    private void bindHelpText(final ViewGroup container, Question item) {
        final TextView infoReader = container.findViewById(R.id.section_item_text_info);

        ProcedureType procedureType = ProcedureType.fromCode(item.getId());
        if (procedureType == null || controller4.getUserProfile() == null) {
            infoReader.setVisibility(View.GONE);

        } else {

            infoReader.setVisibility(View.VISIBLE);
            String url = procedureType.getText(controller4.getUserProfile().getEpisode());
            boolean validForProcedure = procedureType.matches(controller4.getUserProfile().getEpisode());
            if (StringUtils.isEmpty(url) || !validForProcedure) {
                infoReader.setTextColor(themeResources.dimenToPx(R.color.colorOverview));
                infoReader.setOnClickListener(null);
                infoReader.setText(themeResources.getString(R.string.help_not_available));
            } else {
                infoReader.setTextColor(themeResources.dimenToPx(R.color.colorNi));
                infoReader.setText(themeResources.getString(R.string.help_available));
                infoReader.setOnClickListener((view1) -> onLinkClicked(url, procedureType, view1));

            }
        }
    }

    /**
     * The button fields must be looked up before bind runs, because bind uses all of them;
     * initField also runs before bind.
     */
    public void bindRadioGroup(Question question, ViewGroup container, boolean interactive, int index) {
        radioGroup = container.findViewById(R.id.radio_group);
        this.firstButton = container.findViewById(R.id.radio_button);
        this.secondButton = container.findViewById(R.id.radio_no);
        this.thirdButton = container.findViewById(R.id.radio_na);
        super.initField(question, container, interactive);
        bindHelpText(container, question);
        bind(question, interactive, index);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void bind(Question question, boolean interactive, int index) {
        // Needs at least two dependents, each a SelectOption. A button starts checked when the
        // controller accepts its option as the question's entry.
        SelectOption label = (SelectOption) question.getDependents().get(0);
        firstButton.setText(label.getLabel());
        tintButton(firstButton, this.tint);
        firstButton.setChecked(controller4.isEntryValid(question, label));
        firstButton.setOnClickListener(new RadioClickListener(question, radioGroup));
        // Caps each label at half the screen width, for example 540 px on a 1080 px wide screen.
        firstButton.setMaxWidth(themeResources.getScreenSize().x / 2);

        SelectOption secondLabel = (SelectOption) question.getDependents().get(1);
        secondButton.setText(secondLabel.getLabel());
        tintButton(secondButton, this.tint);
        secondButton.setChecked(controller4.isEntryValid(question, secondLabel));
        secondButton.setOnClickListener(new RadioClickListener(question, radioGroup));
        secondButton.setMaxWidth(themeResources.getScreenSize().x / 2);

        // The third button is filled and shown only when there is a third option and the layout
        // has that button; otherwise it keeps its layout visibility.
        if (question.getDependents().size() > 2 && thirdButton != null) {

            SelectOption thirdLabel = (SelectOption) question.getDependents().get(2);
            thirdButton.setText(thirdLabel.getLabel());
            tintButton(thirdButton, this.tint);
            thirdButton.setChecked(controller4.isEntryValid(question, thirdLabel));
            thirdButton.setOnClickListener(new RadioClickListener(question, radioGroup));
            thirdButton.setMaxWidth(themeResources.getScreenSize().x / 2);
            thirdButton.setVisibility(View.VISIBLE);

        }

        // On a first bind the listener is attached after the setChecked calls above, so restoring
        // saved answers does not run it and record them again.
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(question));

        // A successful first ActionResponse for the question colours the whole row.
        ActionResponse log = controller4.getFirstItem(question);
        if ( log != null && log.isSuccessful()) {
            container.setBackgroundColor(themeResources.dimenToPx(R.color.colorSriLanka));
        }
    }

    /**
     * Checks the button whose label equals the entry's message, comparing only the first two
     * options. When nothing matches, the buttons stay as they are.
     */
    @Override
    public void selectOption(CatalogProvider entry) {
        if (((SelectOption) field.getDependents().get(0)).getLabel().equals(entry.getMessage())) {
            secondButton.setChecked(false);
            firstButton.setChecked(true);
        }
            else if( ((SelectOption) field.getDependents().get(1)).getLabel().equals(entry.getMessage())){
            firstButton.setChecked(false);
            secondButton.setChecked(true);
        }
    }

    @Override
    public ViewGroup createView(Question item, ViewGroup container, boolean interactive, int index) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.section_view_radio, container, false);
        bindRadioGroup(item, view, interactive, index);
        return view;
    }

    private class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

        private final Question item;

        private RadioCheckListener(Question item) {
            this.item = item;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioRowBinder.this.suppressCheckEvent = true;
            // Reads the label of the newly checked button, stores it as a SelectOption with a null
            // first argument, and then passes the label to notifyChildren.
            RadioButton btn = group.findViewById(checkedId);
            String selectedLabel = btn.getText().toString();
            SelectOption entry = new SelectOption(null, selectedLabel);
            controller4.updateEntry(item, entry);
            notifyChildren(item, selectedLabel);
        }
    }

    private class RadioClickListener implements android.view.View.OnClickListener {

        private final Question item;
        private final RadioGroup group;

        private RadioClickListener(Question item, RadioGroup group) {
            this.item = item;
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            // Tapping the already checked button clears the selection
            if (this.group.getCheckedRadioButtonId() == v.getId() && !RadioRowBinder.this.suppressCheckEvent) {
                // Detaching the listener keeps clearCheck from running the check listener, and a
                // fresh listener is attached afterwards. The question is then marked unfiled and
                // its children are notified with a null value.
                group.setOnCheckedChangeListener(null);
                group.clearCheck();
                group.setOnCheckedChangeListener(new RadioCheckListener(item));
                controller4.markAsUnfiled(this.item);
                notifyChildren(item, null);
            }
            RadioRowBinder.this.suppressCheckEvent = false;
        }
    }
}
