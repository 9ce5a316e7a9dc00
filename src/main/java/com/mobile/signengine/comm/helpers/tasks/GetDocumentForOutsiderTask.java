/*
 * Fetches one document's data for an outsider on a background thread and reports the result to a
 * GetDocumentForOutsiderCallback on the UI thread. onPreExecute can show a progress bar.
 * doInBackground builds a GetDocumentForOutsiderRequest from the context and request key and asks
 * it for the stored document id. onPostExecute hides the bar and routes by response code: 0 hands
 * over the document with its logo, color and two flags, -700 reports a network failure, and any
 * other code passes on the response message.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentForOutsiderCallback;
import com.mobile.signengine.comm.helpers.requests.GetDocumentForOutsiderRequest;
import com.mobile.signengine.comm.helpers.responses.GetDocumentForOutsiderResponse;
import com.mobile.signengine.model.outsiders.UtilsDocument;
import com.mobile.signengine.ui.helpers.Dialogger;

/**
 * GetDocumentForOutsiderTask
 *
 * Task para el manejo del request para obtencion los datos de un documento para un external
 */
public class GetDocumentForOutsiderTask extends AsyncTask<Void, Integer, GetDocumentForOutsiderResponse> {
    private static final String tag = "GetDocumentForOutsiderTask";

    private Context context;
    private boolean showProgress;
    /**
     * Id of the document requested; read only in doInBackground.
     */
    private final String documentId;
    /**
     * Key handed to the request's constructor together with the context.
     */
    private final String requestKey;
    private final Dialogger progressDialog;
    private GetDocumentForOutsiderCallback callback;

    int progressCount = 0;

    /**
     * Constructora
     */
    public GetDocumentForOutsiderTask(Context context, String documentId,
                                          GetDocumentForOutsiderCallback callback, String requestKey, Boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
        this.documentId = documentId;
        this.callback = callback;
        this.requestKey = requestKey;
        // Built even when showProgress is false, so getProgress never returns null.
        progressDialog = new Dialogger(context,true);
    }

    @Override
    protected GetDocumentForOutsiderResponse doInBackground(Void... params) {
        int progress = 1;

        // Publishes phase 1 with value 0 of max 1 before the call; onProgressUpdate here only
        // defers to the superclass, so these values change no UI in this class.
        publishProgress(progress,0, progress);

        GetDocumentForOutsiderResponse response = new GetDocumentForOutsiderResponse();

        GetDocumentForOutsiderRequest request = new GetDocumentForOutsiderRequest(context, requestKey);

        // Replaces the empty response built above; onPostExecute calls getCode on whatever comes
        // back without a null check.
        response = request.getDocumentForOutsider(documentId);

        publishProgress(progress, progress,  progress);

        return response;
    }

    public Dialogger getProgress() {
        return progressDialog;
    }

    /**
     * Calls onProgressUpdate directly on the caller's thread instead of going through
     * publishProgress.
     */
    public void onPhaseProgressUpdate(int phase, int progress, int maxProgress) {
        this.onProgressUpdate(phase, progress, maxProgress);
    }

    /**
     * @see AsyncTask#onPreExecute()
     */
    @Override
    protected void onPreExecute() {
        // With showProgress false nothing is shown, and onPostExecute skips hiding for the same
        // reason.
        if (showProgress)
            progressDialog.showProgressBar(context.getString(R.string.obteniendo_informacion));

    }

    /**
     * @see AsyncTask#onPostExecute(Object)
     */
    @Override
    protected void onPostExecute(GetDocumentForOutsiderResponse result) {

        if (showProgress)
            progressDialog.hideProgress();

        // 0 is success and -700 the network-error code used by these tasks; every other code
        // becomes a generic error with the server message.
        switch (result.getCode()) {

            case 0:
                byte[] imagenLogo = result.imagenLogo;
                String colorCorporativo = result.colorCorporativo;
                UtilsDocument document = result.documento;
                boolean descargafirmasoap=result.descargaSOAP;
                boolean contocalizacon=result.tieneLocalizacion;
                // All five values are read from public fields of the response and passed on
                // without checks.
                callback.onGetDocumentForOutsiderOK(document, imagenLogo, colorCorporativo, descargafirmasoap, contocalizacon);
                break;


            case -700:
                callback.onGetDocumentForOutsiderNetworkError();
                break;

            default:
                callback.onGetDocumentForOutsiderError(result.getMessage());
                break;

        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }


}
