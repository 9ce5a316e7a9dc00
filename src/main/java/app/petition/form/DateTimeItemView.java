/*
 * Form row for an hour or date question. bindItem shows the saved answer or, if there is none, the
 * question's default, and seeds DateTimePickerPresenter with a valid default. Tapping the value
 * calls the presenter; its listener callbacks here open the date and time dialogs through
 * DateTimePicker and feed the picked fields back to it. Finished values arrive in onDateSelected
 * and onTimeSelected, which show them and report them to the activity.
 */
package app.petition.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

import app.cart.DateTimeListener;
import app.cart.DateTimePickerPresenter;
import app.events.ResourceProvider;
import app.model3.FieldType;
import app.model3.Option;
import app.model3.ValidationRules;
import app.ui.widgets.TextHelper;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.Calendar;

import ui.dialog.DateTimePicker;

public class DateTimeItemView extends QuestionItem implements DateTimeListener {

    private final TextView valueView;
    private final DateTimePickerPresenter pickerHelper;
    private final DateTimePicker pickerDialogs;
    /**
     * Set in bindItem; saveAnswer needs it, so no selection can be saved before the row is bound.
     */
    private ValidationRules question2;

    DateTimeItemView(final ConfirmPetitionCreationActivity activity, ViewGroup container, LayoutInflater inflater, ResourceProvider helper,
                     DateTimePicker presenter, TextHelper valueBinder) {
        super(activity, container, inflater, R.layout.date_time_item_view, helper, valueBinder);
        this.pickerDialogs = presenter;
        this.pickerHelper = new DateTimePickerPresenter();
        this.valueView = itemView.findViewById(R.id.value_view);
    }

    private void showPicker(ValidationRules question, View view) {
        // Only HOUR and DATE start the presenter; for any other field type a tap does nothing.
        switch (question.getFieldType()) {
            case HOUR:
                pickerHelper.cancelDateTime();
                break;
            case DATE:
                pickerHelper.confirmDateTime();
                break;
        }
    }

    private void onDateSet(DatePicker datePicker, int year, int month, int day) {
        pickerHelper.onDateSet(year, month, day);
    }

    private void onTimeSet(TimePicker view, int hour, int minute) {
        this.pickerHelper.onTimeSet(hour, minute);
    }

    private void saveAnswer(String answer) {
        Option option = new Option();
        option.setValue(question2.getRuleId());
        option.setLabel(answer);
        activity.onSectionAction(question2, option);
    }

    @Override
    public void onDateTimeSet(Calendar date, Calendar time) {
        // The date dialog's result goes back into the presenter, not straight to the view.
        pickerDialogs.showDatePicker(date, time, (datePicker, year, month, day) -> onDateSet(datePicker, year, month, day));
    }

    @Override
    public void bindItem(ValidationRules question) {
        this.question2 = question;
        bindQuestion(question);
        container.addView(itemView);
        // The listener is attached before the seeding calls below, so any callback they cause
        // already reaches this row.
        pickerHelper.setListener(this);

        String answer = activity.getPresenter().getAnswerValue(question.getRuleId());

        if (answer == null) {
            // Only a default is checked and seeded; a saved answer is shown as it is.
            answer = question.firstConditionOf(question);

            if (answer != null) {
                if (question.getFieldType() == FieldType.HOUR) {
                    // Accepts H:M with hour 0 to 23 and minute 0 to 59, one or two digits each.
                    // Example: 9:05 seeds hour 9 and minute 5, while 24:00 or 9.05 drops the
                    // default.
                    if (answer.matches("^(2[0-3]|[01]?[0-9]):([0-5]?[0-9])$")) {
                        try {
                            pickerHelper.onTimeSet(Integer.parseInt(answer.split(":")[0]), Integer.parseInt(answer.split(":")[1]));
                        } catch (Exception ignored) {
                            answer = null;
                        }
                    } else {
                        answer = null;
                    }
                }

                if (question.getFieldType() == FieldType.DATE) {
                    try {
                        // Defaults use the European date pattern; Calendar.MONTH is zero-based,
                        // matching the month the date dialog passes to onDateSet, so March arrives
                        // as 2.
                        Calendar cal = CalendarUtils.parseCalendar(DateFormatPattern.TYPICAL_EUROPEAN_DATE, answer);
                        pickerHelper.onDateSet(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                    } catch (DataSourceException ignored) {
                        answer = null;
                    }
                }
            }
        }

        if (answer != null) {
            valueView.setText(answer);
            if (question.isRequired()) {
                // A required question that has a value gets the filled-container colour.
                itemView.setBackgroundColor(helper.dimenToPx(R.color.spinner_field_view_container));
            }
        }
        valueView.setOnClickListener(view -> showPicker(question, view));
    }

    @Override
    public void onDateSelected(String date) {
        valueView.setText(date);
        saveAnswer(date);
    }

    @Override
    public void onTimeSelected(String time) {
        valueView.setText(time);
        saveAnswer(time);
    }

    @Override
    public void onPickerOpened(Calendar date) {
        // The time dialog's result is likewise passed back into the presenter.
        pickerDialogs.showTimePicker(date, (view, hour, minute) -> onTimeSet(view, hour, minute));
    }

    /**
     * Hiding this row leaves both the shown value and the presenter state as they were.
     */
    @Override
    public void reset() {
    }
}
