/*
 * Downloads the documents with the given ids, stores them with their clauses and templates in the
 * local database, and passes the list to a GetDocumentsByIdsCallback. doInBackground makes the
 * request and starts the database update, passing itself as the UpdateDocumentsCallback. The
 * helper's progress therefore comes back through onUpdateDocumentsOnBdProgressUpdate into
 * publishProgress. onProgressUpdate turns the phase numbers into dialog and notification text,
 * shown in the order 1 to 3. The bdUpdateCompleted and taskFinished flags, set by the helper and
 * by onPostExecute, stop the phase display once the work is done.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.R;
import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentsByIdsCallback;
import com.mobile.signengine.comm.helpers.callbacks.UpdateDocumentsCallback;
import com.mobile.signengine.comm.helpers.requests.GetDocumentsByIdsRequest;
import com.mobile.signengine.comm.helpers.responses.GetDocumentsByIdsResponse;
import com.mobile.signengine.model.Clausula;
import com.mobile.signengine.model.Plantilla;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.ClausulasBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.PlantillasBdHelper;
import com.mobile.signengine.ui.helpers.Dialogger;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

/**
 * GetDocumentsByIdsTask
 *
 * Task para el manejo del request para obtencion los documentos
 */
public class GetDocumentsByIdsTask extends AsyncTask<SignEngineCredentials, Integer, GetDocumentsByIdsResponse> implements UpdateDocumentsCallback {

    private static final String tag = "GetDocumentsByIdsTask";

    private Context context;
    private SignEngineCredentials credentials;
    private GetDocumentsByIdsCallback callback;
    /**
     * Ids sent to the server; the constructor takes them as ArrayList<Integer>.
     */
    private final ArrayList documentIds;
    /**
     * Starts empty and is replaced by the server's documents on code 0; this is the list
     * onGetDocumentsByIdsOK receives.
     */
    private ArrayList documents = new ArrayList();

    /**
     * Set by the helper's completion callback; from then on onProgressUpdate only clears the
     * notification and dialog.
     */
    private boolean bdUpdateCompleted;
    private boolean showProgress;
    private final Dialogger progressDialog;

    private final int lastPhase = -1;
    /**
     * Highest phase shown so far, starting at 0; onProgressUpdate only moves it forward.
     */
    int currentPhase;
    /**
     * Set in onPostExecute so later helper updates are not published and the phase-3 bar is not
     * redrawn.
     */
    private boolean taskFinished;


    /**
     * Constructora
     */
    public GetDocumentsByIdsTask(Context context, GetDocumentsByIdsCallback callback, SignEngineCredentials credentials,
                                 ArrayList<Integer> documents, Boolean showProgress) {

        this.context = context;
        this.callback = callback;
        this.credentials = credentials;
        this.documentIds = documents;
        currentPhase = 0;
        this.showProgress = showProgress;
        progressDialog = new Dialogger(context);
    }

    /**
     * @see AsyncTask#doInBackground(Object[])
     */
    @Override
    protected GetDocumentsByIdsResponse doInBackground(SignEngineCredentials... params) {
        int progress = 1;

        // Publishes (1, 0, 1), which moves currentPhase from 0 to 1 and shows the
        // obtaining-information message.
        publishProgress(progress, 0, progress);

        GetDocumentsByIdsResponse response = new GetDocumentsByIdsResponse(-400);

        GetDocumentsByIdsRequest request = new GetDocumentsByIdsRequest(context);

        // Uses the stored credentials and ids; the result replaces the -400 placeholder.
        response = request.getDocumentsByIds(credentials, documentIds);

        if (response.getCode() == 0) {

            // More than 20 documents turns the dialog on even if the caller passed false. For
            // example, 21 documents switch it on and 20 leave the caller's choice. The flag then
            // stays on through onPostExecute.
            if (response.getDocumentos().size() > 20)
                showProgress = true;

            // (1, 1, 1) stays in phase 1, so onProgressUpdate does not switch messages again.
            publishProgress(progress, progress, progress);

            if (showProgress)
                progressDialog.hideProgress();

            documents = response.getDocumentos();

            ArrayList<Clausula> clausulas = response.getClausulas();
            ArrayList<Plantilla> plantillas = response.getPlantillas();

            // With an empty list nothing is stored, not even clauses or templates.
            if (documents.size() > 0) {
                // Passing this as the callback makes the helper report through the three
                // onUpdateDocumentsOnBd methods below. Phases 2 and 3 can only arrive that way,
                // because doInBackground publishes only phase 1.
                DocumentsBdHelper.updateDocsOnBD(context, this.documents, true, this);

                // Templates are stored only when the response also carries at least one clause.
                if (clausulas.size() > 0) {
                    ClausulasBdHelper.updateClausulas(context, clausulas);
                    PlantillasBdHelper.updatePlantillas(context, plantillas);
                }
            }
        }

        return response;
    }

    public Dialogger getProgress() {
        return progressDialog;
    }

    /**
     * @see AsyncTask#onPreExecute()
     */
    @Override
    protected void onPreExecute() {
        // Only the plain message dialog is shown here; the title and the phase messages come later
        // from onProgressUpdate.
        if (showProgress)
            progressDialog.showProgress(context.getString(R.string.obteniendo_informacion));
    }

    @Override
    public void onUpdateDocumentsOnBdProgressCompleted() {
        // Switches onProgressUpdate to its cleanup branch for any update still queued.
        bdUpdateCompleted = true;
        SystemUtils.Companion.hideNotification();

        if (showProgress)
            progressDialog.hideProgress();
    }

    @Override
    public void onUpdateDocumentsOnBdProgressError(String message) {
        // The notification is hidden whether or not the dialog is in use; the error message is
        // shown only in the dialog.
        SystemUtils.Companion.hideNotification();

        if (showProgress) {
            progressDialog.hideProgress();
            progressDialog.showMessage(message);
        }
    }

    @Override
    public void onUpdateDocumentsOnBdProgressUpdate(int phase, int progress, int maxProgress) {
        // Once onPostExecute has run, helper updates are dropped so they cannot redraw the dialog.
        if (!taskFinished)
            publishProgress(phase, progress, maxProgress);
    }

    /**
     * @see AsyncTask#onPostExecute(Object)
     */
    @Override
    protected void onPostExecute(GetDocumentsByIdsResponse result)
    {
        // Set before the dialog is stopped, so a queued phase-3 update no longer draws the bar.
        taskFinished = true;

        if (showProgress)
            progressDialog.stopProgress();

        switch (result.getCode()) {

            case 0:
                // Passes the documents field, which holds the server list on this path.
                callback.onGetDocumentsByIdsOK(documents);

                break;

            case -700:
                callback.onGetDocumentsByIdsNetworkError();
                break;

            default:
                // The error text joins the numeric code, the Application.GBF result and the server
                // message.
                callback.onGetDocumentsByIdsError(result.getCode() + Application.GBF("") + result.getMessage());
                break;
        }
    }

    /**
     * @see AsyncTask#onProgressUpdate(Object[])
     */
    @Override
    protected void onProgressUpdate(Integer... progress) {

        // Before the database update completes, updates drive the phase display; afterwards they
        // only clean up.
        if (!bdUpdateCompleted) {

            super.onProgressUpdate(progress);

            String title = context.getString(R.string.comm_get_documents);

            int phase = progress[0];
            int value = progress[1];
            int maxValue = progress[2];

            // Equivalent to phase > currentPhase, so a phase is announced once and never goes
            // back. For example, with currentPhase at 2, a late update for phase 1 is ignored.
            if (phase != currentPhase && phase > currentPhase) {
                currentPhase = phase;

                switch (phase) {
                    case 1: {

                        String message = context.getString(R.string.obteniendo_informacion);

                        if (showProgress)
                            progressDialog.showProgress(title, message);

                        SystemUtils.Companion.setNotificationText(message);

                        break;
                    }

                    case 2: {

                        String message = context.getString(R.string.comprobando_informacion);

                        if (showProgress)
                            progressDialog.showProgress(title, message);

                        SystemUtils.Companion.setNotificationText(message);
                        break;
                    }
                    // Phase 3 hides the message dialog so the progress bar drawn below can replace
                    // it.
                    case 3:
                        String message = context.getString(R.string.actualizando_informacion);

                        if (showProgress)
                            progressDialog.hideProgress();

                        SystemUtils.Companion.setNotificationText(message);
                        break;

                }
            }

            // Each update in phase 3 redraws the bar with its own max and value; for example, (3,
            // 5, 40) shows 5 of 40.
            if (currentPhase == 3 && !taskFinished && showProgress) {
                progressDialog.showProgressBar(title, context.getString(R.string.actualizando_informacion), maxValue);
                progressDialog.showProgressBarValue(value);
            }

        } else {
            // Runs for any update that arrives after the helper reported completion.
            SystemUtils.Companion.setNotificationText(Application.GBF(""));

            if (showProgress)
                progressDialog.hideProgress();
        }
    }
}
