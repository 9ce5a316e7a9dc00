/*
 * Runs a patient list screen as two chained loads. start stores the context and fetches the
 * records. A fetch that delivers items or comes back empty then dispatches for the current medical
 * record, and that result updates the view and runs the pending Runnable. The ScreenContext
 * getters return the stored context, while refreshAll and refreshView show the loaded items and
 * record again. start must come first, because the view and navigator are only set there.
 */
package app.consultation;

import app.android.AndroidEnvironment;
import app.login.PageNavigator;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Episode;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.sync3.ListResultHandler;
import app.sync3.RecordFetcher;
import app.usecase.ResultCallback;
import app.usecase.RouteDispatcher;

import com.zenvemex.iycp.R;
import java.util.List;

public class ListPresenter implements ScreenContext {
    private final AndroidEnvironment environment;
    private final RecordFetcher recordFetcher;
    private final RouteDispatcher routeDispatcher;
    /**
     * Null until a fetch delivers, so refreshAll before that passes null to the view.
     */
    private List items;
    private MedicalRecord activity;
    private FormField formField;
    private Encounter appointment;
    private PatientListView view;
    private Booking booking;
    private PageNavigator navigator;
    /**
     * Kept after it runs, so each later completion of loadEntry runs it again.
     */
    private Runnable pending;

    public ListPresenter(AndroidEnvironment environment, RecordFetcher recordFetcher, RouteDispatcher routeDispatcher) {
        this.environment = environment;
        this.recordFetcher = recordFetcher;
        this.routeDispatcher = routeDispatcher;
    }

    private void reloadAfterLoad() {
        loadEntry();
    }

    private void runPending() {
        Runnable runnable = pending;
        if (runnable != null) {
            runnable.run();
        }
    }

    private void loadList() {
        recordFetcher.fetch(formField, booking, appointment, new ListResultHandler() {
            @Override
            public void deliver(List items) {
                ListPresenter.this.items = items;
                // Delivered items reach the view only later, through refreshAll.
                view.showNoItems();
                reloadAfterLoad();
            }

            @Override
            public void onError(ErrorInfo result) {
                // After a fetch error loadEntry is not started, so the pending Runnable does not
                // run for this start.
                navigator.showMessage(environment.getString(R.string.surgery_presenter_view_2), false);
            }

            @Override
            public void onEmpty() {
                // An empty fetch also goes on to look up the record.
                view.showLoading();
                reloadAfterLoad();
            }
        });
    }

    private void loadEntry() {
        routeDispatcher.dispatch(booking, appointment, new ResultCallback() {
            public void handleActivity(MedicalRecord result) {
                activity = result;
                if (result != null) {
                    view.showContent();
                } else {
                    view.hideList();
                }
                // The retry and empty choice ignores whether a record was found. Retry shows only
                // when the booking matches the appointment and the appointment has expired.
                if (booking.matchesAppointment(appointment) && appointment.isExpired()) {
                    view.showRetry();
                } else {
                    view.showEmpty();
                }
                runPending();
            }

            @Override
            public void onError(ErrorInfo result) {
                navigator.showMessage(environment.getString(R.string.list_presenter_navigator), false);
                // The pending Runnable also runs after an error, so code waiting on it still goes
                // on.
                runPending();
            }

            @Override
            public void onSuccess(Object obj) {
                handleActivity((MedicalRecord) obj);
            }
        });
    }

    @Override
    public void refreshAll() {
        view.showItems(items);
    }

    @Override
    public Encounter getFormConfig() {
        return appointment;
    }

    @Override
    public FormField getCurrentSession() {
        return formField;
    }

    @Override
    public Booking currentSource() {
        return booking;
    }

    public void setPending(Runnable runnable) {
        pending = runnable;
    }

    public void start(FormField formField, Booking booking, Encounter appointment, PatientListView view, PageNavigator navigator) {
        this.formField = formField;
        this.booking = booking;
        this.appointment = appointment;
        this.view = view;
        this.navigator = navigator;
        loadList();
        // Runs right after the fetch starts, so it may come before any result. setEmpty(true)
        // means an Episode that is not urgent.
        if (appointment instanceof Episode) {
            view.setEmpty(!((Episode) appointment).isUrgent());
        }
    }

    public void refreshView() {
        view.showEntry(activity);
    }
}
