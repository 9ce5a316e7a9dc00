/*
 * Shows a date or time answer as text and lets the user change it through a picker or clear it
 * with a side icon. bind loads the stored answer from the listener. A tap on the text opens a date
 * picker for DATE questions and a time picker otherwise. The chosen value is formatted, displayed,
 * stored as the section title and passed to child fields. Clearing shows the placeholder, marks
 * the question unfiled and notifies children with null.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import app.ui.widgets.TextHelper;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import java.util.Calendar;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.QuestionFieldType;
import app.model3.Question;

import ui.dialog.DateTimePicker;

/**
 * Shows the currently chosen date or time and lets the user pick a new one.
 * Sentinel icon clears the value.
 */
class DateFieldHolder extends BaseFieldView {

    /**
     * The same environment passed to the superclass, kept here for string and colour lookups.
     */
    private final AndroidEnvironment resources4;
    private final DateTimePicker pickerFactory;
    private final SurgeryCheckListView formListener;

    private TextView valueView;
    /**
     * The clear icon; it is shown only when there is a value and clearing is allowed.
     */
    private View clickTarget;
    /**
     * Set in bindViews; it decides whether picked values show the clear icon.
     */
    private boolean editable;

    DateFieldHolder(AndroidEnvironment resources,
                    DateTimePicker pickerFactory,
                    SurgeryCheckListView listener,
                    TextHelper helper) {
        super(resources, listener, helper);
        this.resources4 = resources;
        this.pickerFactory = pickerFactory;
        this.formListener = listener;
    }

    /**
     * Null or empty text falls back to the placeholder, which hides the clear icon whatever
     * allowClear says.
     */
    private void showValue(String text, boolean allowClear) {
        if (StringUtils.isEmpty(text)) {
            showPlaceholder();
        } else {
            showText(text, allowClear);
        }
    }

    private void showPlaceholder() {
        clickTarget.setVisibility(View.GONE);
        valueView.setText(resources4.getString(R.string.choose_date));
    }

    private void showText(String text, boolean showClear) {
        clickTarget.setVisibility(showClear ? View.VISIBLE : View.GONE);
        valueView.setText(text);
    }

    /**
     * The display updates first, so it changes even without a listener; with one, the text becomes
     * the section title and is pushed to child fields.
     */
    public void setValue(String text) {
        showValue(text, editable);
        if (formListener == null) {
            return;
        }
        formListener.setSectionTitle(field, text);
        notifyChildren(field, text);
    }

    /**
     * Stores the editable flag before bind, so later picks know whether to offer clearing.
     */
    public void bindViews(Question question, ViewGroup container, boolean editable, int index) {
        super.initField(question, container, editable);
        this.editable = editable;
        valueView = (TextView) container.findViewById(R.id.edit_field_edittext);
        clickTarget = container.findViewById(R.id.edit_field_edittext_sentinel_icon);
        bind(question, editable, index);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void bind(Question question, boolean readOnly, int index) {
        // Only the first stored answer is shown; its message is the display text, and a successful
        // answer tints the card.
        ActionResponse existing = formListener.getFirstItem(question);
        showValue(existing == null ? null : existing.getMessage(), readOnly);
        if (existing != null && existing.isSuccessful()) {
            container.setBackgroundColor(resources4.dimenToPx(R.color.card_background_colorAccent));
        }
        // The listeners are rebuilt on each bind so they carry the current question.
        clickTarget.setOnClickListener(new ClearClickListener(question));
        valueView.setOnClickListener(new PickerClickListener(question));
    }

    @Override
    public void selectOption(CatalogProvider option) {
        // Takes the option's message as the new value, with the same storage and notifications as
        // a picked date.
        setValue(option.getMessage());
    }

    @Override
    public ViewGroup createView(Question question, ViewGroup parent, boolean editable, int index) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.date_time_picker_field, parent, false);
        bindViews(question, root, editable, index);
        return root;
    }

    private class ClearClickListener implements View.OnClickListener {

        private final Question formField;

        private ClearClickListener(Question field) {
            this.formField = field;
        }

        @Override
        public void onClick(View clickedView) {
            showPlaceholder();
            // Marks the question unanswered in the listener and tells children that the parent
            // value is now null.
            formListener.markAsUnfiled(this.formField);
            notifyChildren(this.formField, null);
        }

    }

    private class PickerClickListener implements View.OnClickListener {

        private final Question formField;

        private PickerClickListener(Question field) {
            this.formField = field;
        }

        @Override
        public void onClick(View clickedView) {
            // Any answer type other than DATE opens the time picker. Both pickers start at the
            // current date and time.
            if (formField.getAnswerType() == QuestionFieldType.DATE) {
                pickerFactory.showDatePicker(Calendar.getInstance(), new DateSetListener());
            } else {
                pickerFactory.showTimePicker(Calendar.getInstance(), new TimeSetListener());
            }
        }

    }

    private class DateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker vue, int year, int month, int day) {
            // Starts from now and overwrites only year, month and day. The month is zero-based as
            // the picker reports it, so 0 is January.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            String dateStr = CalendarUtils.format2(
                    DateFormatPattern.TYPICAL_EUROPEAN_DATE, cal.getTime());
            // The same steps as setValue, repeated inline.
            showValue(dateStr, editable);
            if (formListener == null) {
                return;
            }
            formListener.setSectionTitle(field, dateStr);
            notifyChildren(field, dateStr);
        }

    }

    private class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

        @Override
        public void onTimeSet(TimePicker vue, int hour, int minute) {
            // Only hour and minute are replaced on today's date, so 14 and 5 give that time of
            // day, which is formatted and stored through setValue.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);
            String timeStr = CalendarUtils.format2(
                    DateFormatPattern.TYPICAL_EUROPEAN_TIME_NO_SECONDS, cal.getTime());
            setValue(timeStr);
        }

    }

}
