/*
 * Loads an episode for a patient after login and passes its parts to the presenter and to a result
 * listener. search attaches the listener to the presenter, shows loading and defers the load
 * through AuthFlow until login completes. LoaderCallback then caches session, booking and
 * appointment in this loader, calls showEpisode, forwards the items and hides loading, while
 * errors go to the login presenter.
 */
package search.loader;

import app.login.AuthFlow;

import app.ui2.ImputationPresenter;

import app.events.ResourceProvider;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.ObjectEntry;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.usecase.LoadCaseCommand;

import com.zenvemex.iycp.R;

/**
 * Loader for the Episode use case
 *
 */
public class SearchLoader {

    private final LoadCaseCommand api;

    final ResourceProvider strings;

    /**
     * Booking from the last successful load, returned by getMeta; null before one.
     */
    Booking result;

    /**
     * Appointment from the last successful load, returned by getResult.
     */
    Encounter meta;

    FormField session;

    final ImputationPresenter callback;

    /**
     * Package-private; SearchLoaderFactory.create builds instances.
     */
    SearchLoader(LoadCaseCommand api, ResourceProvider strings, ImputationPresenter callback) {
        this.api = api;
        this.strings = strings;
        this.callback = callback;
    }

    class LoaderCallback implements LoadCaseCommand.LoadCaseCallback {

        final SearchLoader owner;

        final SearchResultListener resultListener;

        final AuthFlow authFlow;

        LoaderCallback(SearchLoader owner, SearchResultListener resultListener, AuthFlow l) {
            this.owner = owner;
            this.resultListener = resultListener;
            this.authFlow = l;
        }

        @Override
        public void onError(ErrorInfo typedValue) {
            // Failures show the connection-failed message through the login presenter.
            authFlow.getLoginPresenter().showError(typedValue, strings.getString(R.string.cue_connexion_failed), true);
        }

        @Override
        public void onLoaded(Worker details, FormField session, ObjectEntry parentUid) {

            // With no result listener nothing is cached, the presenter is not called and loading
            // is not hidden.
            if (resultListener != null) {
                owner.session = session;
                owner.result = parentUid.getBooking();
                owner.meta = parentUid.getAppointment();

                owner.callback.showEpisode(details, session, owner.result, owner.meta);

                resultListener.onResults(parentUid.getItems());
                authFlow.getView().hideLoading();
            }
        }
    }


    /**
     * Arguments pass by position: search's patientUid and patientPassword arrive here as uid and
     * password, and its from and from1 as patientUid and patientPassword.
     */
    private void executeRequest(String patient, String uid, String password, String patientUid, String patientPassword, boolean showDetails, SearchResultListener l, AuthFlow freezeUI) {
        api.load(patient, uid, password, patientUid, patientPassword, showDetails, new LoaderCallback(this, l, freezeUI));
    }

    public Encounter getResult() {
        // This returns the Encounter in meta.
        return meta;
    }

    public FormField getSession() {
        return session;
    }

    public Booking getMeta() {
        return result;
    }

    /**
     * Editability is decided by the presenter, not by this loader.
     */
    public boolean isAccepted(Encounter result) {
        return callback.isEditable(result);
    }

    /**
     * Loading is shown before login is awaited, so it stays up until onLoaded hides it.
     */
    public void search(String patient, String patientUid, String patientPassword, String from, String from1, AuthFlow authFlow, boolean showDetails, SearchResultListener l) {
        // Pass view handler
        callback.attachView(l);

        // Update system user interface loading state
        authFlow.getView().showLoading();

        // Delegates to the use case
        authFlow.runAfterLogin(() -> executeRequest(patient, patientUid, patientPassword, from, from1, showDetails, l, authFlow));
    }
}
