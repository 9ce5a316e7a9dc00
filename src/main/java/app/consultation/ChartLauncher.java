/*
 * Loads one patient's chart. openChart waits for login, shows loading and asks the CaseLoader for
 * the admission that matches the current args. LaunchCallback then writes the episode, booking and
 * unit into this object's package fields and notifies the listener. The getters and launchActivity
 * read those fields, so they only hold data after a successful load. setListener and setErrorView
 * must be called before a load completes or showError runs, because neither field is checked for
 * null.
 */
package app.consultation;

import android.os.Bundle;

import app.data.AppLauncher;
import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.RequestType;
import app.model3.Worker;
import app.navigation.EventBus;
import app.ui4.SnpPatientArgs;
import app.ui4.SnpPatientNavigator;
import app.usecase.CaseLoader;
import app.util2.ActivityParam;
import com.zenvemex.iycp.R;

public class ChartLauncher {
    private final EventBus eventBus;
    final ResourceProvider resources;
    /**
     * Package-private so that LaunchCallback can call it. LaunchCallback calls it without a null
     * check, so it must be set before openChart.
     */
    LaunchListener listener;
    Encounter appointment;
    private AppLauncher errorView;
    Booking booking;
    private SnpPatientArgs args;
    FormField formField;
    private final CaseLoader valueLoader;
    final AuthFlow authFlow;

    public ChartLauncher(EventBus eventBus, ResourceProvider resources, SnpPatientNavigator navigator, CaseLoader valueLoader, AuthFlow authFlow) {
        this.eventBus = eventBus;
        this.resources = resources;
        // The navigator is stored as the args source, so SnpPatientNavigator must be a kind of
        // SnpPatientArgs. setRepository can replace it later.
        args = navigator;
        this.valueLoader = valueLoader;
        this.authFlow = authFlow;
    }

    private void launchChart(EpisodeReference ref) {
        // Loading is shown only after login has finished, just before the request, so it covers
        // the load itself.
        authFlow.getView().showLoading();
        valueLoader.loadValueFor(ref, new LaunchCallback(this));
    }

    public Encounter getEpisode() {
        return appointment;
    }

    public FormField getPatient() {
        return formField;
    }

    public Booking getAppointment() {
        return booking;
    }

    public void navigateBack() {
        authFlow.getView().navigateBack();
    }

    public void hideChartLoading() {
        authFlow.getView().hideLoading();
    }

    /**
     * The reference is built from the current args at call time; the load itself waits for login.
     * The queue (QueuePresenter.persistItem) passes the episode's area, the patient's id, the
     * episode's code and the patient's center, in that order; the reference takes them as center,
     * area, patient and episode, as EpisodeReference(Booking, Encounter) does.
     */
    public void openChart() {
        EpisodeReference ref = new EpisodeReference(args.getDoctorName(), args.getPatientId(), args.getEpisodeId(), args.getPatientName());
        authFlow.runAfterLogin(() -> launchChart(ref));
    }

    public void setErrorView(AppLauncher errorView) {
        this.errorView = errorView;
    }

    public void setRepository(SnpPatientArgs snpPatient) {
        args = snpPatient;
    }

    public void setListener(LaunchListener listener) {
        this.listener = listener;
    }

    public void showError() {
        try {
            // loadWithFlag declares ClassNotFoundException. Here it is only printed, so on that
            // failure the user sees no error.
            errorView.loadWithFlag(resources.getString(R.string.error_view), false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void launchActivity() {
        Bundle bundle = new Bundle();
        // Both bundle keys are enum constant names. Callers reading the bundle must use the same
        // ActivityParam names.
        bundle.putString(ActivityParam.ACTIVITY_PARAM_2.name(), appointment.getName());
        bundle.putString(ActivityParam.ACTIVITY_PARAM_1.name(), resources.getString(R.string.section_map_provider_name));
        // Needs a finished load, since appointment, booking and formField all come from
        // LaunchCallback.onValueLoaded.
        eventBus.openArea(RequestType.AREA, formField, booking.getId(), appointment.getCode(), appointment.getName(), booking.getKey2(), bundle);
    }

    public interface LaunchListener {
        void onChartReady();

        void onChartData(Worker worker, FormField formField, Booking booking);

        void onProgress(int label, int max);
    }
}
