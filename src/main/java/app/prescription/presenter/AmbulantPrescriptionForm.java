/*
 * Android view for AmbulantFormPresenter: it drives a form with two number fields, two option
 * spinners and start and end date-time labels with clear buttons. The constructor looks up the
 * widgets, attaches text watchers and click listeners, then creates the presenter and calls bind.
 * Text edits, spinner picks and picker results go to the presenter, which updates the node and
 * calls back the show, reset and clear methods here. Text written into a number field while its
 * watcher is attached is reported to the presenter like a typed edit, and empty or non-numeric
 * text counts as zero.
 */
package app.prescription.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatSpinner;

import app.util2.StringUtils;
import app.events.ResourceProvider;
import app.model3.ScheduledNode;
import app.model3.SelectOption;

import com.zenvemex.iycp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ui.dialog.DateTimePicker;

public class AmbulantPrescriptionForm implements AmbulantFormPresenter.AmbulantFormView {
    private final ResourceProvider formData;
    private final Activity activity;
    private final DateTimePicker dateTimePicker;
    private final AppCompatSpinner frequencySpinner;
    private final AppCompatSpinner durationSpinner;
    private final TextView startDateLabel;
    private final TextView durationLabel;
    private final EditText amountField;
    private final EditText countField;
    private final ImageView startClearButton;
    private final ImageView durationClearButton;
    private final AmbulantFormPresenter presenter;
    /**
     * Kept so resetAmount can detach it from the amount field.
     */
    private TextWatcher weightWatcher;

    public AmbulantPrescriptionForm(Activity activity, View view, ResourceProvider formData, boolean schedulable, ScheduledNode model, DateTimePicker dateTimePicker) {
        this.formData = formData;
        this.activity = activity;
        this.dateTimePicker = dateTimePicker;
        this.frequencySpinner = (AppCompatSpinner) view.findViewById(R.id.frequency_spinner);
        this.durationSpinner = (AppCompatSpinner) view.findViewById(R.id.duration_spinner);
        this.startDateLabel = (TextView) view.findViewById(R.id.start_date_label);
        this.durationLabel = (TextView) view.findViewById(R.id.duration_label);
        this.amountField = (EditText) view.findViewById(R.id.value_edittext);
        this.countField = (EditText) view.findViewById(R.id.counter_edittext);
        this.startClearButton = (ImageView) view.findViewById(R.id.clear_start_button);
        this.durationClearButton = (ImageView) view.findViewById(R.id.clear_duration_button);
        setupCountWatcher();
        setupAmountWatcher();
        setupClickListeners();
        // The presenter is created and bound last, after every listener is attached.
        this.presenter = new AmbulantFormPresenter(this, schedulable, model);
        this.presenter.bind();
    }

    /**
     * Sends the count field's value to onAmountChanged, which sets the model's repeat count and
     * clears the end. Empty text, non-numeric text or a number outside int range gives zero after
     * the parse error is printed.
     */
    private void setupCountWatcher() {
        this.countField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                int count;
                try {
                    count = Integer.parseInt(editable.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    count = 0;
                }
                AmbulantPrescriptionForm.this.presenter.onAmountChanged(count);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Through the helper methods, the duration clear button reaches onDurationCleared and the
     * start clear button reaches onStartCleared.
     */
    private void setupClickListeners() {
        this.startDateLabel.setOnClickListener(view -> onStartClick(view));
        this.durationLabel.setOnClickListener(view -> onDurationClick(view));
        this.durationClearButton.setOnClickListener(view -> onStartClearClick(view));
        this.startClearButton.setOnClickListener(view -> onDurationClearClick(view));
    }

    /**
     * Sends the amount field's value to onCountChanged, which sets the model's interval and clears
     * start and end; e.g. "3" gives 3, while "" or "-" gives 0.
     */
    private void setupAmountWatcher() {
        this.weightWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                int count;
                try {
                    count = Integer.parseInt(editable.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    count = 0;
                }
                AmbulantPrescriptionForm.this.presenter.onCountChanged(count);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        this.amountField.addTextChangedListener(this.weightWatcher);
    }

    private void onStartClick(View v) {
        this.presenter.onDateClick(true);
    }

    private void onDurationClick(View v) {
        this.presenter.onDateClick(false);
    }

    private void onStartClearClick(View v) {
        this.presenter.onDurationCleared();
    }

    private void onDurationClearClick(View v) {
        this.presenter.onStartCleared();
    }

    private void onDatePicked(boolean isStart, DatePicker view, int year, int month, int day) {
        this.presenter.onDateSet(isStart, year, month, day);
    }

    private void onTimePicked(boolean isStart, TimePicker view, int hour, int minute) {
        this.presenter.onTimeSet(isStart, hour, minute);
    }

    /**
     * The adapter draws each option with its toString. indexOf relies on SelectOption equality and
     * gives -1 when the selected option is not in the list.
     */
    private void populateSpinner(AppCompatSpinner spinner, SelectOption selected, List options) {
        ArrayAdapter<SelectOption> adapter = new ArrayAdapter<>(this.activity, 17367043, options);
        adapter.setDropDownViewResource(17367049);
        spinner.setAdapter(adapter);
        if (selected != null) {
            spinner.setSelection(options.indexOf(selected));
        }
    }

    public void showCount(int count) {
        this.countField.setText(String.valueOf(count));
    }

    /**
     * Shows the placeholder button text and hides the clear button; the model is not touched here.
     */
    public void resetDuration() {
        this.durationLabel.setText(R.string.datetime_picker_button_text);
        this.durationClearButton.setVisibility(View.GONE);
    }

    /**
     * Sets the start label's color from the disabled color resource, drops its click listener so
     * no picker opens, and hides its clear button.
     */
    public void disableStartTime() {
        this.startDateLabel.setTextColor(this.formData.dimenToPx(R.color.gray_disabled));
        this.startDateLabel.setOnClickListener(null);
        this.startClearButton.setVisibility(View.GONE);
    }

    /**
     * Detaches the amount watcher first, so the placeholder written here is not reported to the
     * presenter. The watcher is attached only in setupAmountWatcher, so after this call later text
     * in the amount field, from showAmount, clearAmount or typing, no longer reaches the
     * presenter.
     */
    public void resetAmount() {
        this.amountField.removeTextChangedListener(this.weightWatcher);
        if (StringUtils.isEmpty(this.amountField.getText().toString())) {
            this.amountField.setText("-");
        }
        // Turns off typing in the amount field and locks the frequency spinner with it.
        this.amountField.setInputType(InputType.TYPE_NULL);
        this.amountField.setTextColor(this.formData.dimenToPx(R.color.gray_disabled));
        this.frequencySpinner.setEnabled(false);
    }

    public void showFrequencies(SelectOption selected, List frequencies) {
        populateSpinner(this.frequencySpinner, selected, frequencies);
        // Picks go through FrequencySelectionListener to onDurationSelected, which stores them as
        // the model's from type, the same field bind preselects here.
        this.frequencySpinner.setOnItemSelectedListener(new FrequencySelectionListener(frequencies));
    }

    public void showDuration(String duration) {
        this.durationLabel.setText(duration);
        this.durationClearButton.setVisibility(View.VISIBLE);
    }

    public void showDurations(SelectOption selected, List durations) {
        populateSpinner(this.durationSpinner, selected, durations);
        // Picks go through DurationSelectionListener to onFrequencySelected, which stores them as
        // the model's to type, matching the preselection bind passes.
        this.durationSpinner.setOnItemSelectedListener(new DurationSelectionListener(durations));
    }

    /**
     * Emptying the field fires the count watcher, which reports zero through onAmountChanged.
     */
    public void clearCount() {
        this.countField.setText("");
    }

    /**
     * While the amount watcher is attached this reports zero through onCountChanged, which also
     * clears start and end.
     */
    public void clearAmount() {
        this.amountField.setText("");
    }

    /**
     * While the amount watcher is attached, this text is reported back through onCountChanged.
     */
    public void showAmount(int amount) {
        this.amountField.setText(String.valueOf(amount));
    }

    /**
     * Copies both dates into calendars for the picker; the chosen date comes back through
     * onDatePicked to the presenter's onDateSet with the same isStart.
     */
    public void showDatePicker(boolean isStart, Date initialDate, Date minimumDate) {
        Calendar initialTime = Calendar.getInstance();
        initialTime.setTime(initialDate);
        Calendar minimumTime = Calendar.getInstance();
        minimumTime.setTime(minimumDate);
        this.dateTimePicker.showDatePicker(minimumTime, initialTime,
                (datePicker, year, month, day) -> onDatePicked(isStart, datePicker, year, month, day));
    }

    public void resetStartDate() {
        this.startDateLabel.setText(R.string.datetime_picker_button_text);
        this.startClearButton.setVisibility(View.GONE);
    }

    public void showTimePicker(boolean isStart, Date initialDate) {
        Calendar initialTime = Calendar.getInstance();
        initialTime.setTime(initialDate);
        // The chosen time comes back through onTimePicked to onTimeSet, which finishes the date
        // that onDateSet stored.
        this.dateTimePicker.showTimePicker(initialTime,
                (timePicker, hour, minute) -> onTimePicked(isStart, timePicker, hour, minute));
    }

    public void showStart(String start) {
        this.startDateLabel.setText(start);
        // Each shown value makes its clear button visible; resetStartDate hides it again.
        this.startClearButton.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a selected position back to the list the spinner adapter was built from.
     */
    private class FrequencySelectionListener implements AdapterView.OnItemSelectedListener {
        private final List items;

        public void onNothingSelected(AdapterView<?> adapterView) {
        }

        private FrequencySelectionListener(List items) {
            this.items = items;
        }

        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            AmbulantPrescriptionForm.this.presenter.onDurationSelected((SelectOption) this.items.get(position));
        }
    }

    private class DurationSelectionListener implements AdapterView.OnItemSelectedListener {
        private final List items;

        public void onNothingSelected(AdapterView<?> adapterView) {
        }

        private DurationSelectionListener(List items) {
            this.items = items;
        }

        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            AmbulantPrescriptionForm.this.presenter.onFrequencySelected((SelectOption) this.items.get(position));
        }
    }
}
