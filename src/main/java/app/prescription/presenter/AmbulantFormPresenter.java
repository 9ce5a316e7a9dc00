/*
 * Keeps a ScheduledNode in step with a form for a repeated schedule: an interval amount, a repeat
 * count, two option choices, and a start and end date-time. The view reports edits through the on
 * methods, which update the model and tell the view what to redraw; bind fills the view from the
 * model and runs once after construction. A new interval clears start and end, a new repeat count
 * clears the end, and a picked start time clears the interval. Date and time are picked in two
 * steps: onDateSet stores the date and opens the time picker, whose result reaches onTimeSet.
 */
package app.prescription.presenter;

import app.model3.ScheduleUnitField;
import app.model3.ScheduledNode;
import app.model3.SelectOption;
import app.usecase.OptionsBuilder;
import app.util2.CalendarUtils;
import app.util2.DateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AmbulantFormPresenter {
    /**
     * When true, bind locks the amount field, and both bind and a start-time pick lock the start
     * time.
     */
    private final boolean editable;
    private final ScheduledNode model;
    private final AmbulantFormView view;

    public interface AmbulantFormView {
        void clearAmount();

        void clearCount();

        void disableStartTime();

        void resetAmount();

        void resetDuration();

        void resetStartDate();

        void showAmount(int amount);

        void showCount(int count);

        void showDatePicker(boolean isStart, Date initialDate, Date minimumDate);

        void showDuration(String duration);

        void showDurations(SelectOption selected, List durations);

        void showFrequencies(SelectOption selected, List frequencies);

        void showStart(String start);

        void showTimePicker(boolean isStart, Date initialDate);
    }

    AmbulantFormPresenter(AmbulantFormView view, boolean isEditable, ScheduledNode model) {
        this.view = view;
        this.editable = isEditable;
        this.model = model;
    }

    /**
     * Zeroes the model's interval and empties the amount field; onTimeSet calls it when a start
     * time is picked.
     */
    private void clearSelection(ScheduledNode model) {
        model.setInterval(0);
        this.view.clearAmount();
    }

    /**
     * Uses the current moment as the start, both in the model and in the view.
     */
    private void setDefaultStart() {
        Calendar start = CalendarUtils.now();
        String startText = DateFormatter.formatDateTime(start.getTime());
        this.model.setStartDate(start);
        this.view.showStart(startText);
    }

    void clearDuration() {
        this.model.setEndDate(null);
        this.view.resetDuration();
    }

    void clearStart() {
        this.model.setStartDate(null);
        this.view.resetStartDate();
    }

    public void onAmountChanged(int amount) {
        this.model.setRepeatCount(amount);
        clearDuration();
    }

    /**
     * A new interval makes both stored dates stale, so start and end are cleared.
     */
    public void onCountChanged(int amount) {
        this.model.setInterval(amount);
        clearStart();
        clearDuration();
    }

    public void onDurationCleared() {
        clearDuration();
    }

    public void onStartCleared() {
        clearStart();
    }

    public void onFrequencySelected(SelectOption option) {
        this.model.setToType(option);
    }

    public void onDurationSelected(SelectOption option) {
        this.model.setFromType(option);
    }

    /**
     * The picked parts go onto a Calendar made for now, so its time of day is the current one
     * until onTimeSet sets it. The date is stored in the model at once, which onTimeSet relies on.
     */
    public void onDateSet(boolean isStart, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        date.set(1, year);
        date.set(2, month);
        date.set(5, dayOfMonth);
        if (isStart) {
            this.model.setStartDate(date);
        } else {
            this.model.setEndDate(date);
        }
        this.view.showTimePicker(isStart, date.getTime());
    }

    public void onTimeSet(boolean isStart, int hourOfDay, int minute) {
        // onDateSet must have run for the same side first; a null start or end calendar here
        // throws NullPointerException.
        Calendar time = isStart ? this.model.getStartDate() : this.model.getEndDate();
        time.set(11, hourOfDay);
        time.set(12, minute);
        String timeText = DateFormatter.formatDateTime(time.getTime());
        if (isStart) {
            // Runs before the start is stored: with AmbulantPrescriptionForm as the view and its
            // amount watcher attached, emptying the amount field reaches onCountChanged(0), which
            // clears start and end, so the new start is shown and stored only afterwards.
            clearSelection(this.model);
            this.view.showStart(timeText);
            this.model.setStartDate(time);
            if (this.editable) {
                this.view.disableStartTime();
            }
        } else {
            // Same order as above: emptying the count field reaches onAmountChanged(0) through the
            // form's watcher, which clears the end, so the end is shown and stored after it.
            this.view.clearCount();
            this.view.showDuration(timeText);
            this.model.setEndDate(time);
        }
    }

    public void onDateClick(boolean isStart) {
        Calendar start = isStart ? this.model.getStartDate() : this.model.getEndDate();
        // With no stored date the picker opens on the current moment.
        if (start == null) {
            start = Calendar.getInstance();
        }
        // The end date may not be earlier than the start date, when there is one
        Calendar minimum;
        if (isStart) {
            // A start can be no earlier than the current moment.
            minimum = Calendar.getInstance();
        } else {
            // With no start yet, the end's minimum is the end's own initial date, itself now when
            // no end is stored.
            minimum = this.model.getStartDate() != null ? this.model.getStartDate() : start;
        }
        this.view.showDatePicker(isStart, start.getTime(), minimum.getTime());
    }

    public void bind() {
        // Zero means no value, so a zero interval or repeat count leaves the field as it is.
        if (this.model.getInterval() != 0) {
            this.view.showAmount(this.model.getInterval());
        }
        // The frequency list preselects the model's from type, and the duration list below
        // preselects its to type.
        this.view.showFrequencies(this.model.getFromType(), new OptionsBuilder().buildOptions(this.model.getType(), ScheduleUnitField.START_WITHIN));
        if (this.editable) {
            this.view.resetAmount();
        }
        if (this.model.getRepeatCount() != 0) {
            this.view.showCount(this.model.getRepeatCount());
        }
        this.view.showDurations(this.model.getToType(), new OptionsBuilder().buildOptions(this.model.getType(), ScheduleUnitField.DURATION));
        if (this.model.getStartDate() != null) {
            this.view.showStart(DateFormatter.formatDateTime(this.model.getStartDate().getTime()));
        } else if (this.model.getInterval() == 0) {
            setDefaultStart();
        } else {
            clearStart();
        }
        if (this.editable) {
            this.view.disableStartTime();
        }
        if (this.model.getEndDate() != null) {
            this.view.showDuration(DateFormatter.formatDateTime(this.model.getEndDate().getTime()));
        } else {
            clearDuration();
        }
    }
}
