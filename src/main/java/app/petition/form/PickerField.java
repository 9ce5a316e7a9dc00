/*
 * Shows a value chosen through a separate form that the activity opens. A tap on the action text
 * calls openDependentForm with setValue as the callback. Each value that reaches setValue is
 * shown, saved and reported to the presenter, as a selection or, when empty, as a deselection.
 * bindItem must set currentQuestion before anything calls setValue, since setValue reads it.
 */
package app.petition.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import app.model3.Option;
import app.model3.ValidationRules;
import app.events.ResourceProvider;
import app.ui.widgets.TextHelper;
import app.util2.StringUtils;

public class PickerField extends QuestionItem {
    public interface ValueListener {
        void onValueSelected(String value);
    }

    private ValidationRules currentQuestion;
    private final TextView valueText;
    private final TextView actionText;

    PickerField(ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater,
                ResourceProvider dataSource, TextHelper answerHandler) {
        super(activity, container, inflater, R.layout.layout_picker_field, dataSource, answerHandler);
        valueText = itemView.findViewById(R.id.field);
        actionText = itemView.findViewById(R.id.searchContextual);
    }

    private void setValue(String value) {
        // Null and empty are handled alike. The value is hidden, saveValue gets an empty string,
        // and deselectFieldValue is called with a null option.
        if (value != null && !StringUtils.isEmpty(value)) {
            valueText.setText(value);
            valueText.setVisibility(View.VISIBLE);

            Option option = new Option();
            option.setValue(currentQuestion.getRuleId());
            option.setLabel(value);
            saveValue(value);
            activity.getPresenter().selectFieldValue(currentQuestion, option);
        } else {
            saveValue("");
            activity.getPresenter().deselectFieldValue(currentQuestion, null);
            valueText.setVisibility(View.GONE);
        }
    }

    private void openPicker(ValidationRules field, View view) {
        activity.openDependentForm(field.getLabel(), field.getHelp(), this::setValue);
    }

    @Override
    public void bindItem(ValidationRules field) {
        // This is set first because setValue, called below for a restored answer, builds its
        // Option from currentQuestion.
        currentQuestion = field;
        bindQuestion(field);
        container.addView(itemView);

        String savedValue = activity.getPresenter().getAnswerValue(field.getRuleId());
        if (savedValue == null) {
            savedValue = field.firstConditionOf(field);
        }
        // Example: a saved empty string takes the deselect path in setValue, yet it still gets the
        // required highlight, since only null skips this block.
        if (savedValue != null) {
            setValue(savedValue);

            if (field.isRequired()) {
                itemView.setBackgroundColor(helper.dimenToPx(R.color.system_gray6_light));
            }
        }

        actionText.setOnClickListener(view -> openPicker(field, view));
    }

    @Override
    public void reset() {
        // This runs the deselect path, so clearing also reaches the presenter.
        setValue("");
    }
}
