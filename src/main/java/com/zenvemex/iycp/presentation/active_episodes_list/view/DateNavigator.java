/*
 * Keeps a header label and previous/next day buttons in step with a selected date that is held
 * elsewhere. bind writes the label text and can add the date through appendDate. update either
 * shows the buttons and rebinds them to that date, or hides both. A click builds a new Calendar
 * one day away and passes it to the listener's setSelectedDate, so the navigator stores no date of
 * its own. setListener must run before any click, and setDateFilter before update, because the
 * visibility rules read that filter.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import android.view.View;
import android.widget.TextView;

import com.zenvemex.iycp.R;

import java.util.Calendar;

import app.events.ResourceProvider;
import app.model3.Department;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

public class DateNavigator {

    private final View nextButton;
    private final View previousButton;
    private final TextView dateLabel;
    private final ResourceProvider resources;
    private String dateFilter;
    private PatientListFragment.PatientListHost listener;

    public DateNavigator(View rootView, ResourceProvider resources) {
        this.dateLabel = rootView.findViewById(R.id.subsection_arrived_today);
        this.previousButton = rootView.findViewById(R.id.scanner_buffer_stat);
        this.nextButton = rootView.findViewById(R.id.prompt_rate);
        this.resources = resources;
    }

    private void bindButtons(Calendar calendar) {
        // The listeners are replaced on every updateButtons call, so each click shifts from the
        // date of the latest update and not from an earlier one.
        this.previousButton.setOnClickListener(view -> shiftBackOneDay(calendar, view));
        this.nextButton.setOnClickListener(view -> shiftForwardOneDay(calendar, view));
    }

    private String formatDate(Calendar pickedDate) {
        // Null and today both give the today text. Yesterday gives its own string, and any other
        // date the formatted header.
        String date = this.resources.getString(R.string.today);
        if (pickedDate != null && CalendarUtils.isYesterday(pickedDate)) {
            date = this.resources.getString(R.string.yesterday);
        } else if (!(pickedDate == null || CalendarUtils.isSameDate(Calendar.getInstance().getTime(), pickedDate.getTime()))) {
            date = CalendarUtils.formatHeader(pickedDate);
        }
        return date;
    }

    private void hideButtons() {
        this.previousButton.setVisibility(View.GONE);
        this.nextButton.setVisibility(View.GONE);
    }

    private void shiftBackOneDay(Calendar calendar, View v) {
        Calendar now = Calendar.getInstance();
        // Copies the instant into a fresh Calendar so the bound one stays unchanged. add rolls
        // over month and year ends, so March 1 becomes the last day of February.
        now.setTimeInMillis(calendar.getTimeInMillis());
        now.add(Calendar.DATE, -1);
        this.listener.setSelectedDate(now);
    }

    private void shiftForwardOneDay(Calendar calendar, View v) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(calendar.getTimeInMillis());
        now.add(Calendar.DATE, 1);
        this.listener.setSelectedDate(now);
    }

    private void updateButtons(Calendar pickedDate) {
        bindButtons(pickedDate);
        // Previous is hidden only when the date is today and isNotSurgery returns false for the
        // filter; in every other case it shows.
        if (CalendarUtils.isToday(pickedDate) && !Department.isNotSurgery(this.dateFilter)) {
            this.previousButton.setVisibility(View.GONE);
        } else {
            this.previousButton.setVisibility(View.VISIBLE);
        }
        Integer num = Department.getSurgeryCode(this.dateFilter);
        // A null code shows next for any date; otherwise isWithinDays decides.
        if (num == null || CalendarUtils.isWithinDays(pickedDate, num)) {
            this.nextButton.setVisibility(View.VISIBLE);
        } else {
            this.nextButton.setVisibility(View.GONE);
        }
    }

    void appendDate(Calendar pickedDate) {
        if (this.dateLabel != null) {
            String dateStr = formatDate(pickedDate);
            // Skips text the label already holds, so repeated calls with the same date add
            // nothing. Otherwise a non-empty label first gets the x string with a space on each
            // side: "Dept" plus "Yesterday" becomes Dept, space, the x string, space, Yesterday.
            if (!this.dateLabel.getText().toString().contains(dateStr)) {
                if (!StringUtils.isEmpty(this.dateLabel.getText().toString())) {
                    this.dateLabel.append(" ");
                    this.dateLabel.append(this.resources.getString(R.string.x));
                    this.dateLabel.append(" ");
                }
                this.dateLabel.append(dateStr);
            }
        }
    }

    public void setDateFilter(String dateFilter) {
        this.dateFilter = dateFilter;
    }

    public void bind(String departmentName, boolean appendDate, Calendar selectedDate) {
        // Replaces any earlier text, so appendDate starts from just the department name.
        this.dateLabel.setText(departmentName);
        if (appendDate) {
            appendDate(selectedDate);
        }
    }

    public void setListener(PatientListFragment.PatientListHost listener) {
        this.listener = listener;
    }

    public void update(boolean isVisible, Calendar pickedDate) {
        if (isVisible) {
            updateButtons(pickedDate);
        } else {
            hideButtons();
        }
    }
}
