/*
 * Form row for a free-text or integer answer that can also be filled from a scanner. Every text
 * change is reported to the activity as an option keyed by the rule id, while only scanned values
 * are also stored with saveValue.
 */
package app.petition.form;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import app.events.ResourceProvider;
import app.model3.FieldType;
import app.model3.Option;
import app.model3.ValidationRules;
import app.ui.widgets.TextHelper;
import app.util3.ColorUtils;

public class TextItemView extends QuestionItem {

    private EditText editText;
    private ImageView selectorButton;

    TextItemView(final ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater, ResourceProvider helper,
                 TextHelper valueBinder) {
        super(activity, container, inflater, R.layout.text_item_view, helper, valueBinder);
        bindViews();
    }

    private void bindViews() {
        editText = itemView.findViewById(R.id.edit_text);
        selectorButton = itemView.findViewById(R.id.selector_button);
    }

    private void setupListeners(ValidationRules question) {
        // Integer questions switch the keyboard to digits; other types keep the layout's input
        // type.
        if (question.getFieldType() == FieldType.INTEGER) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        selectorButton.setOnClickListener(view -> onSelectorClick(question, view));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Option option = new Option();
                option.setValue(question.getRuleId());
                option.setLabel(editable.toString());
                activity.onSectionAction(question, option);
            }
        });
    }

    private void onSelected(ValidationRules question, String v) {
        applyValue(v, question);
        editText.setEnabled(true);
    }

    private void onSelectorClick(ValidationRules question, View view) {
        // The scanner hands its result to onSelected for this row's question.
        activity.openScanner(v -> onSelected(question, v));
    }

    private void applyValue(String value, ValidationRules question) {
        // setText triggers the watcher, which reports the value once; the explicit call below
        // reports it a second time.
        editText.setText(value);
        Option option = new Option();
        option.setValue(question.getRuleId());
        option.setLabel(value);
        saveValue(String.valueOf(value));
        activity.onSectionAction(question, option);
    }

    @Override
    public void bindItem(ValidationRules question) {
        ColorUtils.setImageViewTint(selectorButton, accentColor);
        ColorUtils.setEditTextTint(editText, accentColor);

        bindQuestion(question);
        container.addView(itemView);
        // Listeners are set up after the row is added and before the stored answer is restored, so
        // restoring also reports the answer through the watcher.
        setupListeners(question);

        String answer = activity.getPresenter().getAnswerValue(question.getRuleId());

        // Without a stored answer, the field keeps the enabled state from the layout.
        if (answer != null) {
            editText.setText(answer);
            editText.setEnabled(true);
        }
    }

    /**
     * Hiding the row leaves any typed text in place.
     */
    @Override
    public void reset() {
    }

    public interface ValueCallback {
        void onValueSelected(String value);
    }
}
