/*
 * Binds a free-text question to an EditText. Every change, whether typed or set in code, is saved
 * and sent to the activity as an Option keyed by the rule id, with the text as its label. On bind,
 * the saved answer is written into the box, or the field's default when none is saved.
 */
package app.petition.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import app.model3.Option;
import app.model3.ValidationRules;
import app.events.ResourceProvider;
import app.ui.widgets.TextHelper;
import app.util3.ColorUtils;

/**
 * Campo de texto simple.
 */
public class TextField extends QuestionItem {
    private final EditText inputField;

    TextField(ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater,
              ResourceProvider dataSource, TextHelper answerHandler) {
        super(activity, container, inflater, R.layout.layout_text_field, dataSource, answerHandler);
        inputField = itemView.findViewById(R.id.edit_field);
    }

    private void bindTextWatcher(final ValidationRules field) {
        inputField.addTextChangedListener(new TextWatcher() {
            // This also fires for the setText calls in bindItem and reset. Restoring therefore
            // reports the value, and reset reports an empty label.
            public void afterTextChanged(Editable s) {
                Option option = new Option();
                option.setValue(field.getRuleId());
                option.setLabel(s.toString());
                saveValue(s.toString());
                activity.onSectionAction(field, option);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void bindItem(ValidationRules field) {
        bindQuestion(field);

        ColorUtils.setEditTextTint(inputField, accentColor);
        // This must come before the restore below for the restored value to be saved and
        // announced.
        bindTextWatcher(field);
        container.addView(itemView);
        String savedValue = activity.getPresenter().getAnswerValue(field.getRuleId());
        if (savedValue == null) {
            savedValue = field.firstConditionOf(field);
        }
        // Only a null from both sources skips the write and the required highlight. An empty saved
        // string is still written.
        if (savedValue != null) {
            inputField.setText(savedValue);

            if (field.isRequired()) {
                itemView.setBackgroundColor(helper.dimenToPx(R.color.system_gray6_light));
            }
        }
    }

    @Override
    public void reset() {
        inputField.setText("");
    }
}
