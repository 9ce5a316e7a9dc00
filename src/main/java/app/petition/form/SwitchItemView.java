/*
 * Form row that answers a question with an on/off switch; toggling stores the answer as true or
 * false and reports it to the activity.
 */
package app.petition.form;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import app.events.ResourceProvider;
import app.model3.Option;
import app.model3.ValidationRules;
import app.ui.widgets.TextHelper;
import app.util3.ColorUtils;

public class SwitchItemView extends QuestionItem {

    private final SwitchCompat switchView;

    SwitchItemView(ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater, ResourceProvider helper,
                   TextHelper valueBinder) {
        super(activity, container, inflater, R.layout.switch_item_view, helper, valueBinder);
        // This is the same view the base class uses as its label.
        switchView = itemView.findViewById(R.id.switch_view_2);
    }

    private void onToggled(ValidationRules question, CompoundButton button, boolean isChecked) {
        saveValue(String.valueOf(isChecked));
        sendAnswer(question, isChecked);
    }

    private void sendAnswer(ValidationRules question, boolean answer) {
        Option option = new Option();
        option.setValue(question.getRuleId());
        option.setLabel(String.valueOf(answer));
        activity.onSectionAction(question, option);
    }

    @Override
    public void bindItem(ValidationRules question) {
        bindQuestion(question);
        ColorUtils.setSwitchTint(switchView, accentColor, helper.dimenToPx(R.color.color_utils_2));
        // The listener is attached before the stored answer is applied. Restoring true changes the
        // state, so it is saved and reported again; restoring false on a fresh unchecked switch
        // fires nothing.
        switchView.setOnCheckedChangeListener((button, isChecked) -> onToggled(question, button, isChecked));
        container.addView(itemView);
        String answer = activity.getPresenter().getAnswerValue(question.getRuleId());

        if (answer == null) {
            answer = question.firstConditionOf(question);
        }
        if (answer != null) {
            try {
                // parseBoolean never throws; anything other than true, in any letter case, such as
                // yes, gives false.
                switchView.setChecked(Boolean.parseBoolean(answer));
                if (question.isRequired()) {
                    itemView.setBackgroundColor(helper.dimenToPx(R.color.spinner_field_view_container));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    @Override
    public void reset() {
        // Called when the row is hidden; unchecking a checked switch fires the listener, so false
        // is saved and reported.
        switchView.setChecked(false);
    }
}
