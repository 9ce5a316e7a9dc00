/*
 * Drives recording of an entry time and an exit time for one loaded registration. start waits for
 * login, then loads the admission and its DateRange, which fill the session, the view and the two
 * rows. Picking a date then a time, or returning a matching code from the select screen, sets
 * startDate or endDate and calls applyDateChange, which submits the changed range or, when none
 * exists yet, asks DateChooser to create one. Every boolean isEntry argument means the entry side
 * when true and the exit side when false. attachView must come before start, because load
 * callbacks write to the view.
 */
package com.zenvemex.iycp.presentation.entrance_exit_registration;

import android.graphics.Color;

import app.ui.LabelResolver;

import app.login.AuthFlowController;

import app.events.ResourceProvider;

import app.util2.CalendarUtils;

import com.zenvemex.iycp.R;
import java.util.Calendar;

import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Booking;
import app.model3.Encounter;
import app.model3.EpisodeReference;
import app.model3.Worker;
import app.model3.AdmissionWithUnit;
import app.model3.Dimensions;

import calendar.DateRange;

import app.usecase.ResultCallback;
import app.usecase.BaseErrorHandlerInline;

import app.booking.DateChooser;
import app.booking.Repository;
import app.booking.ResultCoordinator;
import app.booking.Submitter;

public class EntranceExitPresenter {

    private final ResourceProvider context;
    private final AuthFlowController services;
    private final Repository repository;
    private final DateChooser dateChooser;
    private final Submitter submitter;
    private final ResultCoordinator resultCoordinator;
    private EntranceExitView view;
    /**
     * Set by loadRegistration; openSelectScreen, onCodeEntered and applyDateChange dereference it,
     * so they must only run after loading succeeded.
     */
    private AdmissionWithUnit session;
    /**
     * Locally chosen times for each side; getStartLimit and getEndLimit fall back to dateRange
     * only while these are null.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * The server's copy of the period; null means none exists yet and sends applyDateChange down
     * the DateChooser path.
     */
    private DateRange dateRange;

    public EntranceExitPresenter(ResourceProvider context, AuthFlowController services,
                                 Repository repository, DateChooser dateChooser, Submitter submitter,
                                 ResultCoordinator resultCoordinator
    ) {
        this.context = context;
        this.services = services;
        this.repository = repository;
        this.dateChooser = dateChooser;
        this.submitter = submitter;
        this.resultCoordinator = resultCoordinator;
    }

    /**
     * Pushes one side's new time to the server after showing loading. With an existing range the
     * local date is copied into the matching side and the range submitted; when shouldCreate is
     * true (only onCodeEntered passes true) a range carrying just its name and no dates is sent
     * instead. Without a range, DateChooser creates one. Example: an exit time picked while
     * dateRange exists sets its end date and submits with ValidateCallback(false, false).
     */
    private void applyDateChange(boolean isEntry, boolean shouldCreate) {
        services.getView().showLoading();
        if (dateRange != null) {
            if (isEntry) {
                dateRange.setStartDate(startDate);
            } else {
                dateRange.setEndDate(endDate);
            }
            DateRange dateRangeToSend = shouldCreate ? new DateRange(dateRange.getName(), null, null) : dateRange;
            // The callback's first flag is isEntry, which picks the toast text; the second decides
            // whether the range is refetched afterwards.
            submitter.submit(session.getUnit(), dateRangeToSend, isEntry, new ValidateCallback(isEntry, shouldCreate));
        } else {
            // startDate is passed whenever shouldCreate is false, for both sides, so an exit
            // change with no existing range still sends startDate; creating passes null.
            dateChooser.choose(session, !shouldCreate ? startDate : null, new SaveCallback(shouldCreate));
        }
    }

    /**
     * Refreshes only rows whose date is set; a null range, or one with neither date, leaves both
     * rows untouched.
     */
    private void applyRange(DateRange dateRange) {
        if (dateRange != null && dateRange.getStartDate() != null) {
            refreshDateRow(true, dateRange);
        }
        if (dateRange != null && dateRange.getEndDate() != null) {
            refreshDateRow(false, dateRange);
        }
    }

    /**
     * Entry times must fall strictly before the end limit, or are accepted when there is none;
     * exit times must fall strictly after the start limit. Example: start limit 09:00 and an exit
     * candidate of 08:30 gives false, so onTimeChanged rejects it.
     */
    private boolean isDateInRange(boolean isEntry, Calendar date) {
        return isEntry ? getEndLimit() == null || date.before(getEndLimit()) : date.after(getStartLimit());
    }

    private void setDate(boolean isEntry, Calendar calendar) {
        if (isEntry) {
            startDate = calendar;
        } else {
            endDate = calendar;
        }
    }

    /**
     * Resets the side's local date to the saved range value so the picker opens on the stored
     * time; with no range the local value is kept.
     */
    private void loadDate(boolean isEntry) {
        if (dateRange == null) {
            return;
        }
        if (isEntry) {
            startDate = dateRange.getStartDate();
        } else {
            endDate = dateRange.getEndDate();
        }
    }

    /**
     * Switches the row to its edited state and shows that side's saved date; callers only invoke
     * it when that date is non-null.
     */
    private void refreshDateRow(boolean isEntry, DateRange dateRange) {
        view.hideDateRow(isEntry);
        view.showEditRow(isEntry);
        view.setFieldText(isEntry, formatDate(isEntry ? dateRange.getStartDate() : dateRange.getEndDate()));
    }

    /**
     * Loads the admission and its range in one call. On success session and dateRange are stored
     * before any view call, then loading is hidden, colours set from booking and appointment,
     * details and both date controls shown, and existing dates filled in. On error the login
     * presenter handles it with true as the second argument, whereas the save callbacks pass
     * false.
     */
    private void loadRegistration(EpisodeReference request) {
        services.getView().showLoading();
        repository.load(request, new Repository.Callback() {
            @Override
            public void onLoaded(AdmissionWithUnit admission, DateRange range) {
                session = admission;
                dateRange = range;
                services.getView().hideLoading();
                view.setTextColors(new LabelResolver(context).resolveLabel(admission.getBooking(), admission.getAppointment()), Color.WHITE);
                view.showRegistrationDetails(admission.getWorker(), admission.getUnit(), admission.getBooking(), admission.getAppointment());
                view.showDateControls();
                applyRange(range);
            }

            @Override
            public void onError(ErrorInfo typedValue) {
                services.getLoginPresenter().handleError(typedValue, true);
            }
        });
    }

    private Calendar getDate(boolean isEntry) {
        return isEntry ? startDate : endDate;
    }

    /**
     * Prefers the local startDate and uses the range's start only when no local date exists.
     * Example: startDate null and range start 08:00 gives 08:00; both null gives null, which
     * openSelectScreen and showDetailsRow treat as no entry yet.
     */
    private Calendar getStartLimit() {
        return startDate == null && dateRange != null ? dateRange.getStartDate() : startDate;
    }

    private Calendar getEndLimit() {
        return endDate == null && dateRange != null ? dateRange.getEndDate() : endDate;
    }

    /**
     * Needs a non-null Calendar; formatting goes through CalendarUtils on its Date.
     */
    private String formatDate(Calendar prefs) {
        return CalendarUtils.formatDateTime(prefs.getTime());
    }

    private String formatDateOf(boolean isEntry) {
        return formatDate(getDate(isEntry));
    }

    private void loadFromRequest(EpisodeReference request) {
        loadRegistration(request);
    }

    /**
     * First step of the pick flow: the date picker opens on that side's limit, its result arrives
     * in onDateChanged, which opens the time picker, whose result arrives in onTimeChanged.
     */
    public void openDatePicker(boolean isEntry) {
        loadDate(isEntry);
        view.showDatePicker(isEntry, isEntry ? getStartLimit() : getEndLimit());
    }

    public void attachView(EntranceExitView view) {
        this.view = view;
    }

    /**
     * Validates on a copy so a rejected time leaves the stored Calendar unchanged and only shows a
     * message. Requires getDate(isEntry) to be non-null, which onDateChanged guarantees earlier in
     * the flow.
     */
    public void onTimeChanged(boolean isEntry, int hourOfDay, int minute) {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(getDate(isEntry).getTime());
        CalendarUtils.setHourMinute(selectedCalendar, hourOfDay, minute);
        if (!isDateInRange(isEntry, selectedCalendar)) {
            services.getView().showMessage(context.getString(R.string.entrance_exit_presenter_view), false);
            return;
        }
        // Only after the range check is the stored Calendar changed in place, its row redrawn and
        // the change submitted.
        CalendarUtils.setHourMinute(getDate(isEntry), hourOfDay, minute);
        view.hideDateRow(isEntry);
        view.setFieldText(isEntry, formatDateOf(isEntry));
        applyDateChange(isEntry, false);
    }

    /**
     * Exit is refused with the confirm dialog until an entry time exists locally or on the server;
     * otherwise the select screen opens tinted with the booking's resolved colour and white.
     */
    public void openSelectScreen(boolean isEntry) {
        if (!isEntry && getStartLimit() == null) {
            view.showConfirmDialog();
            return;
        }
        view.launchSelectScreen(isEntry, new Dimensions(new LabelResolver(context).resolveLabel(session.getBooking(), session.getAppointment()), Color.WHITE));
    }

    public void dismissProgress() {
        view.dismissDialog();
    }

    /**
     * The first pick for a side creates a new Calendar; later picks pass the existing one to
     * CalendarUtils.setDate. The time picker then opens on the side's limit.
     */
    public void onDateChanged(boolean isEntry, int year, int month, int dayOfMonth) {
        setDate(isEntry, getDate(isEntry) == null ? CalendarUtils.dateOf(year, month, dayOfMonth) : CalendarUtils.setDate(getDate(isEntry), year, month, dayOfMonth));
        view.showTimePicker(isEntry, isEntry ? getStartLimit() : getEndLimit());
    }

    /**
     * Handles the code returned by the select screen. It must equal the booking's display key
     * exactly (String.equals, case-sensitive); a mismatch shows both values in an error and
     * changes nothing. A match stamps the side with the current time and submits it with
     * shouldCreate true.
     */
    public void onCodeEntered(String displayKey, boolean isEntry) {
        if (!displayKey.equals(session.getBooking().getDisplayKey())) {
            services.getView().showError(context.getFormattedString(R.string.entrance_exit_presenter_error, displayKey, session.getBooking().getDisplayKey()));
            return;
        }
        Calendar now = CalendarUtils.now();
        view.hideDateRow(isEntry);
        view.showEditRow(isEntry);
        setDate(isEntry, now);
        applyDateChange(isEntry, true);
    }

    public void showDetailsRow(boolean isEntry) {
        if (!isEntry && getStartLimit() == null) {
            view.showConfirmDialog();
            return;
        }
        view.showEditRow(isEntry);
    }

    public void onBack() {
        services.getView().goBack();
    }

    /**
     * Loading is deferred until login has completed.
     */
    public void start(EpisodeReference request) {
        services.runAfterLogin(() -> loadFromRequest(request));
    }

    /**
     * Operations the presenter drives on the screen; boolean arguments mean the entry side when
     * true.
     */
    public interface EntranceExitView {

        void hideDateRow(boolean decided);

        void setTextColors(int type, int onSurface);

        void showRegistrationDetails(Worker worker, FormField unit, Booking booking, Encounter appointment);

        void showToast(String msg);

        void showTimePicker(boolean isEntry, Calendar date);

        void showDateControls();

        void showEditRow(boolean decided);

        void setFieldText(boolean isEntry, String dateString);

        void launchSelectScreen(boolean isEntry, Dimensions target);

        void dismissDialog();

        void showDatePicker(boolean isEntry, Calendar date);

        void showConfirmDialog();
    }

    /**
     * Handles DateChooser's result when no range existed. The new range is stored; with
     * shouldCreate it is refetched through ResultCoordinator and the rows redrawn before the
     * toast, otherwise only loading is hidden and the toast shown, without redrawing rows.
     */
    private class SaveCallback extends BaseErrorHandlerInline implements ResultCallback {

        public final boolean shouldCreate;

        public SaveCallback(boolean shouldCreate) {
            super(services, false);
            this.shouldCreate = shouldCreate;
        }

        public void onLoaded(DateRange data) {
            dateRange = data;
            if (shouldCreate) {
                resultCoordinator.fetch(session.getUnit(), session.getBooking(), session.getAppointment(), new ResultCoordinator.Callback() {
                    @Override
                    public void onLoaded(DateRange data) {
                        dateRange = data;
                        applyRange(data);
                        notifyUpdate();
                    }

                    @Override
                    public void onError(ErrorInfo typedValue) {
                        services.getLoginPresenter().handleError(typedValue, false);
                    }
                });
            } else {
                notifyUpdate();
            }
        }

        @Override
        public void onSuccess(Object result) {
            // The generic result is cast to DateRange, so the chooser must deliver one.
            onLoaded((DateRange) result);
        }

        private void notifyUpdate() {
            services.getView().hideLoading();
            view.showToast(context.getString(R.string.entrance_exit_presenter_toast));
        }

    }

    /**
     * Handles a submit against an existing range. showSuccess carries isEntry and picks the toast:
     * entry shows entrance_exit_presenter_toast, exit shows entrance_exit_presenter_toast_2.
     * submit carries shouldCreate; when true the range is refetched and the rows redrawn before
     * the toast.
     */
    private class ValidateCallback extends BaseErrorHandlerInline implements ResultCallback {

        private final boolean showSuccess;
        private final boolean submit;

        public ValidateCallback(boolean showSuccess, boolean submit) {
            super(services, false);
            this.showSuccess = showSuccess;
            this.submit = submit;
        }

        public void onConfirmed(Void data) {
            if (submit) {
                resultCoordinator.fetch(session.getUnit(), session.getBooking(), session.getAppointment(), new ResultCoordinator.Callback() {
                    @Override
                    public void onLoaded(DateRange data) {
                        dateRange = data;
                        applyRange(data);
                        notifyUpdate();
                    }

                    @Override
                    public void onError(ErrorInfo typedValue) {
                        services.getLoginPresenter().handleError(typedValue, false);
                    }
                });
            } else {
                notifyUpdate();
            }
        }

        @Override
        public void onSuccess(Object result) {
            // The submit result carries no data; it is cast to Void and not used.
            onConfirmed((Void) result);
        }

        private void notifyUpdate() {
            services.getView().hideLoading();
            view.showToast(context.getString(showSuccess ? R.string.entrance_exit_presenter_toast : R.string.entrance_exit_presenter_toast_2));
        }

    }
}
