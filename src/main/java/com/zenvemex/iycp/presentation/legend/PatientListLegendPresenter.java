/*
 * Loads the data behind the legend screen and tells its view what to draw. onStart shows loading
 * and requests the current user's colors. Depending on the view, it then either loads the hospital
 * admission before the legend bundle or goes straight to the bundle. Callbacks store the admission
 * parts in fields read back through the getters, render through the view and hide loading through
 * the screen. The view, screen and intent data all need to be set before onStart, and onStop
 * cancels a bundle load that is still running.
 */
package com.zenvemex.iycp.presentation.legend;

import app.android.AndroidEnvironment;

import app.login.BaseView;
import app.login.PageNavigator;

import android.os.Bundle;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;

import java.util.List;
import java.util.Map;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ColorEntry;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.Labeled;
import app.model3.RequestType;
import app.model3.ThemeColors;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.usecase.BundleLoader;
import app.usecase.CurrentUserLoader;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;

public class PatientListLegendPresenter {

    private final ResourceProvider resources;
    private final CaseLoader authRepository;
    private final BundleLoader repository;
    private final CurrentUserLoader dataSource;
    private PageNavigator screen;
    private PatientListLegendView view;
    private RequestType intentData;
    /**
     * Set when a bundle load starts and cleared by either of its callbacks; onStop cancels the
     * load only while it is set.
     */
    private Long pendingRequestId;
    private Bundle savedState;
    /**
     * These four are filled only by a successful admission load and stay null otherwise.
     */
    private Encounter hospitalData;
    private Worker legendData;
    private Booking statusData;
    private FormField settingsData;

    public PatientListLegendPresenter(AndroidEnvironment resources, BundleLoader repository, CaseLoader authRepository, CurrentUserLoader
                                                  dataSource) {
        this.resources = resources;
        this.repository = repository;
        this.dataSource = dataSource;
        this.authRepository = authRepository;
    }

    public void attachView(PatientListLegendView view) {
        this.view = view;
    }

    /**
     * Shared by the admission and bundle loads: hides loading, shows the error with a close label
     * and forgets the request id.
     */
    public void showLoadError(ErrorInfo throwable) {
        screen.hideLoading();
        screen.getDialogs().showError(throwable, resources.getString(R.string.close_btn), true);
        clearPendingRequest();
    }

    /**
     * Dropping the id afterwards keeps a later onStop from cancelling a finished request.
     */
    private void onLegendLoaded(Map<String, List<ColorEntry>> simpleSections, Map<String, List<Labeled>> labeledSections) {
        view.renderSections(simpleSections, labeledSections);
        screen.hideLoading();
        clearPendingRequest();
    }


    /**
     * The getters map onto the admission as follows: getLegendData returns the appointment,
     * getHospital the unit, getStatus the booking and getSettings the worker.
     */
    public Encounter getLegendData() {
        return hospitalData;
    }

    public FormField getHospital() {
        return settingsData;
    }

    public Booking getStatus() {
        return statusData;
    }

    public Worker getSettings() {
        return legendData;
    }

    public void navigateBack() {
        screen.goBack();
    }

    /**
     * The user load always starts. With a pending upload, the bundle load starts only after the
     * hospital legend has loaded. If that load fails, the error is shown and loadLegend is never
     * called.
     */
    public void onStart(String code, String number, String text, String username) {
        // screen is used here and view.hasPendingUpload just below, so setScreen and attachView
        // must precede this call.
        screen.showLoading();
        loadFromSource();


        if (view.hasPendingUpload()) {
            loadHospitalLegend(code, number, text, username);

        } else {
            loadLegend();
        }
    }


    private void loadFromSource() {
        // Both outcomes reach showResult, and a failed user load falls back to ThemeColors built
        // from resources. The width and height of the Dimensions become the background and text
        // colors.
        dataSource.loadCurrentUser(new ResultCallback<Dimensions>(){

            @Override
            public void onSuccess(Dimensions result) {
                showResult(result);
            }

            @Override
            public void onError(ErrorInfo throwable) {
                showResult(new ThemeColors(resources));
            }
        });
    }

    private void showResult(Dimensions result) {
        // The user load is not cancelled by onStop, so the view may already be detached when this
        // runs.
        if (view != null) {
            view.applyColors(result.getWidth(), result.getHeight());
        }
    }

    private void loadHospitalLegend(String code, String number, String text, String username) {
        authRepository.loadValue(code, number, text, username, new CaseLoader.ValueCallback() {
            @Override
            public void onValueLoaded(AdmissionWithUnit data) {
                // Stored before renderLegend so that the activity's getter calls during rendering
                // see the new data.
                legendData = data.getWorker();
                statusData = data.getBooking();
                hospitalData = data.getAppointment();
                settingsData = data.getUnit();
                view.renderLegend();
                loadLegend();
            }

            @Override
            public void onError(ErrorInfo throwable) {
                showLoadError(throwable);
            }
        });
    }

    public void onStop() {
        cancelPendingRequest();
    }

    public void setScreen(PageNavigator screen) {
        this.screen = screen;
    }

    /**
     * Reads the request type and bundle stored by setIntentData.
     */
    private void loadLegend() {
        pendingRequestId = repository.loadBundle(intentData, savedState, new BundleLoader.MapsCallback() {
            @Override
            public void onError(final ErrorInfo throwable) {
                showLoadError(throwable);
            }

            @Override
            public void onLoaded(Map simpleSections, Map labeledSections) {
                onLegendLoaded(simpleSections, labeledSections);
            }

        });
    }

    /**
     * The id stays set after cancelling.
     */
    private void cancelPendingRequest() {
        if (pendingRequestId != null) {
            repository.cancelLoad(pendingRequestId);
        }
    }

    private void clearPendingRequest() {
        pendingRequestId = null;
    }

    public void setIntentData(RequestType type, Bundle savedState) {
        this.intentData = type;
        this.savedState = savedState;
    }


    public interface PatientListLegendView extends BaseView {

        void renderLegend();

        void renderSections(Map<String, List<ColorEntry>> simpleSections, Map<String, List<Labeled>> labeledSections);

        boolean hasPendingUpload();

    }
}
