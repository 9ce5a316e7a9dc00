/*
 * Renders a multi-select question either as inline checkboxes, one per entry of field.getErrors(),
 * or, when there are more than five entries, as a RecyclerView that the activity registers and
 * fills. Each box starts from the presenter's recorded answer and falls back to field.evaluate.
 * Each toggle goes to saveValue and to the activity: checks through onSectionAction and unchecks
 * through onSectionChanged. reset walks the inline boxes and unchecks them.
 */
package app.petition.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import app.model3.Option;
import app.model3.ValidationRules;
import app.events.ResourceProvider;
import app.ui.widgets.TextHelper;
import app.util2.CollectionUtils;
import app.util3.ColorUtils;

/**
 * Lista de checkboxes para selección múltiple.
 */
public class CheckListField extends QuestionItem {
    CheckListField(ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater,
                   ResourceProvider dataSource, TextHelper answerHandler) {
        super(activity, container, inflater, R.layout.layout_checklist, dataSource, answerHandler);
    }

    private void bindCheckListener(CheckBox checkBox, final ValidationRules field, final String error) {
        checkBox.setOnCheckedChangeListener((compoundButton, checked) ->
                onCheckChanged(field, error, compoundButton, checked));
    }

    private CheckBox createCheckBox(ValidationRules field, String error) {
        CheckBox checkBox = new CheckBox(container.getContext());
        checkBox.setText(error);
        ColorUtils.setCompoundButtonTint(checkBox, accentColor, helper.dimenToPx(R.color.system_gray6_dark));
        // The listener is attached before setChecked below. A box that starts checked therefore
        // fires onCheckChanged at once and re-announces its answer. A box that starts unchecked
        // fires nothing, because a CompoundButton only notifies on a real state change.
        bindCheckListener(checkBox, field, error);

        // This is a three-way lookup: a non-null Boolean from the presenter wins, and null falls
        // through to field.evaluate. If that is null too, the box starts unchecked, and the null
        // test in setChecked avoids unboxing a null.
        Boolean checked = activity.getPresenter().isAnswerSelected(field.getRuleId(), error);
        if (checked == null) {
            checked = field.evaluate(error);
        }
        checkBox.setChecked(checked != null && checked);
        return checkBox;
    }

    private void addCheckBoxes(ValidationRules field) {
        if (CollectionUtils.isEmptyList(field.getErrors())) return;

        ViewGroup group = itemView.findViewById(R.id.checkbox_group);

        for (String error : field.getErrors()) {
            CheckBox checkBox = createCheckBox(field, error);
            group.addView(checkBox);
        }
    }

    private void onCheckChanged(ValidationRules field, String error, CompoundButton buttonView, boolean isChecked) {
        // The Option's value is the rule id and its label is this box's text. saveValue gets only
        // this one label, or an empty string on uncheck, not the set of all checked labels.
        Option option = new Option();
        option.setValue(field.getRuleId());
        option.setLabel(error);

        if (isChecked) {
            saveValue(error);
            activity.onSectionAction(field, option);
        } else {
            saveValue("");
            activity.onSectionChanged(field, option);
        }
    }

    private void onShowAll(ValidationRules field, View button) {
        activity.renderSectionCard(field);
    }

    @Override
    public void bindItem(ValidationRules field) {
        bindQuestion(field);

        // Example: six entries take the list branch and five stay inline. A null list also stays
        // inline, and addCheckBoxes then returns early.
        if (field.getErrors() != null && field.getErrors().size() > 5) {
            valueBinder.setDrawablePosition(label, 2);
            RecyclerView recyclerView = itemView.findViewById(R.id.Recycler);
            recyclerView.setVisibility(View.VISIBLE);
            activity.registerSectionList(recyclerView, field);
            label.setOnClickListener(v -> onShowAll(field, v));
        } else {
            addCheckBoxes(field);
        }

        container.addView(itemView);
    }

    @Override
    public void reset() {
        ViewGroup group = itemView.findViewById(R.id.checkbox_group);
        // Every child is cast to CheckBox, which holds for the children addCheckBoxes adds. Each
        // box that was checked fires its listener, so the unchecks also reach saveValue and
        // onSectionChanged.
        for (int index = 0; index < group.getChildCount(); index++) {
            CheckBox check = (CheckBox) group.getChildAt(index);
            check.setChecked(false);
        }
    }
}
