/*
 * Presents a single-choice question as a Spinner whose entries are a "-" placeholder followed by
 * field.getErrors(). Picking the placeholder clears the answer. Any other pick saves that entry's
 * text and reports it to the activity. On bind, the saved answer, or the field's default, is
 * looked up in the list to restore the selection.
 */
package app.petition.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import java.util.ArrayList;
import java.util.List;

import app.model3.Option;
import app.model3.ValidationRules;
import app.events.ResourceProvider;
import app.ui.widgets.TextHelper;
import app.util2.CollectionUtils;

/**
 * Selector simple con una lista de opciones.
 */
public class SingleChoiceField extends QuestionItem {
    private final Spinner spinner;

    SingleChoiceField(ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater,
                      ResourceProvider dataSource, TextHelper answerHandler) {
        super(activity, container, inflater, R.layout.layout_single_choice_field, dataSource, answerHandler);
        this.spinner = itemView.findViewById(R.id.spinner);
    }

    private List buildOptions(ValidationRules field) {
        // The list is copied so that inserting the placeholder at index 0 leaves the field's own
        // list unchanged. The insert shifts every entry by one spinner position.
        List data = new ArrayList(field.getErrors());
        data.add(0, "-");
        return data;
    }

    private void bindSelection(ValidationRules field) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                       long id) {
                // Position 0 is the placeholder, and the activity gets onSectionChanged with a
                // null option. Any other position p maps to entry p - 1: with entries [A, B],
                // position 2 saves B.
                if (position == 0) {
                    activity.onSectionChanged(field, null);
                    saveValue("");
                } else {
                    Option option = new Option();
                    option.setValue(field.getRuleId());
                    option.setLabel(field.getErrors().get(position - 1));
                    saveValue(option.getLabel());
                    activity.onSectionAction(field, option);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private ArrayAdapter createAdapter(ValidationRules field) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(container.getContext(),
                R.layout.layout_single_choice_list_item, buildOptions(field));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void populateSpinner(ValidationRules field) {
        // With no entries the spinner gets no adapter, and bindItem then only selects position 0.
        if (CollectionUtils.isEmptyList(field.getErrors())) return;

        spinner.setAdapter(createAdapter(field));
    }

    @Override
    public void bindItem(ValidationRules field) {
        bindQuestion(field);

        populateSpinner(field);
        // The listener is in place before the selection below is set, so a selection change made
        // there goes through it.
        bindSelection(field);
        container.addView(itemView);
        String savedValue = activity.getPresenter().getAnswerValue(field.getRuleId());
        String defaultValue = field.firstConditionOf(field);
        if (savedValue == null) {
            savedValue = defaultValue;
        }
        if (savedValue == null || CollectionUtils.isEmptyList(field.getErrors())) {
            this.spinner.setSelection(0);
        } else {
            // Example: entries [A, B] with saved B give index 1 and select position 2. A value not
            // in the list selects the placeholder but still gets the required highlight.
            int index = field.getErrors().indexOf(savedValue);
            if (index != -1)
                spinner.setSelection(index + 1);
            else
                spinner.setSelection(0);

            if (field.isRequired()) {
                itemView.setBackgroundColor(helper.dimenToPx(R.color.system_gray6_light));
            }
        }
    }

    @Override
    public void reset() {
        // If this changes the selection, the listener clears the saved answer.
        spinner.setSelection(0);
    }
}
