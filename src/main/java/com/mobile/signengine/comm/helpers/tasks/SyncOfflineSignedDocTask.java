package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.Application;
import com.mobile.signengine.R;
import com.mobile.signengine.comm.SignEngineService;
import com.mobile.signengine.comm.helpers.callbacks.SyncOfflineSignedDocCallback;
import com.mobile.signengine.comm.helpers.requests.SyncOfflineSignedDocRequest;
import com.mobile.signengine.comm.helpers.responses.SyncOfflineSignedDocResponse;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.ServerResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.ServerResponseBDHelper;
import com.mobile.signengine.ui.helpers.Dialogger;
import com.mobile.signengine.utilities.FilesManager;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

public class SyncOfflineSignedDocTask extends AsyncTask<String, Integer, SyncOfflineSignedDocResponse> {
    public static final int RESPONSE_CODE_SIGNATURE_ALREADY_SENT = 440;
    private static final String TAG = Application.GBF("") + SyncOfflineSignedDocTask.class.getSimpleName();
    private SignEngineCredentials credentials;
    private final SyncOfflineSignedDocCallback callback;
    private final Document document;
    private final Dialogger progressDialog;
    private Context context;
    private boolean showProgress;

    /**
     * Referencia al progreso
     *
     * @return El comunicador de la acción con el progreso de ella
     */
    public Dialogger getProgress() {
        return progressDialog;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            progressDialog.showProgress(this.context
                    .getString(R.string.comm_syncing));
        }
    }

    public SyncOfflineSignedDocTask(Context context, SyncOfflineSignedDocCallback callback, Document document, SignEngineCredentials credentials) {
        this(context, callback, document, credentials, false);
    }

    public SyncOfflineSignedDocTask(Context context, SyncOfflineSignedDocCallback callback, Document document, SignEngineCredentials credentials, boolean showProgress) {
        this.context = context;
        this.callback = callback;
        this.credentials = credentials;
        this.showProgress = false;
        this.document = document;
        this.progressDialog = new Dialogger(context);
    }

    @Override
    protected SyncOfflineSignedDocResponse doInBackground(String... params) {

        SyncOfflineSignedDocRequest request = new SyncOfflineSignedDocRequest(context);
        SyncOfflineSignedDocResponse response;
        if (!document.getFileDisplayName().equals(Application.GBF(""))
                && !document.getFileDisplayName().equals(Application.GBF(""))) {
            //Si no se está tratando con un archivo corrupto
            return request.syncOfflineSignedDoc(this.credentials, document);
        } else {
            //El archivo está corrupto, por lo que se retorna un error no definido
            try {
                Thread.sleep(250L);
                response = new SyncOfflineSignedDocResponse(-800);
                response.setMessage(Application.GBF(""));

                SystemUtils.Companion.logMessage(Application.GBF(""));

                return response;
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Override
    protected void onPostExecute(SyncOfflineSignedDocResponse response) {

        if (showProgress) {
            progressDialog.hideProgress();
        }

        SystemUtils.Companion.logMessage(response.getCode() + Application.GBF("") + response.getMessage());

        switch (response.getCode()) {
            case 0: //Caso positivo al sincronizar documento
                SystemUtils.Companion.logMessage(Application.GBF("") + this.document.getIdInt());

                //Borra el documento y el archivo local que se usó para trabajar la firma offline
                document.eliminar(context);
                FilesManager.delete(FilesManager.getPathPendientesSincronizacion() + document.getFileRealName());

                //Actualiza el estado real del documento firmado
                ArrayList<Document> documentSynced = new ArrayList<>();
                documentSynced.add(response.getDocument());

                DocumentsBdHelper.updateDocsOnBD(this.context, documentSynced, false, null);

                //Sincroniza cualquier otro documento que se tenga en cola
                SignEngineService.getSyncPendingDocuments(context);

                callback.onSyncOfflineSignedDocOK();

                //Remueve la respuesta de error porque ahora el documento está sincronizado satisfactoriamente
                ServerResponseBDHelper.Companion.deleteServerResponsesByDocument(context, this.document.getIdInt());
                break;
            case RESPONSE_CODE_SIGNATURE_ALREADY_SENT: //La firma ya se había enviado al servidor

                SystemUtils.Companion.logMessage(Application.GBF("") + this.document.getIdInt());
                SystemUtils.Companion.logMessage(Application.GBF("") + this.document.getIdInt());

                //Borra el documento y el archivo local que se usó para trabajar la firma offline
                document.eliminar(context);
                FilesManager.delete(FilesManager.getPathPendientesSincronizacion() + document.getFileRealName());

                //Actualiza el estado real del documento firmado
                ArrayList<Document> oDocumentToSync = new ArrayList<>();
                oDocumentToSync.add(response.getDocument());

                //Actualiza el documento para reflejar el estado actual desde el servidor
                DocumentsBdHelper.updateDocsOnBD(this.context, oDocumentToSync, false, null);

                //Sincroniza cualquier otro documento que se tenga en cola
                SignEngineService.getSyncPendingDocuments(context);
                callback.onSyncOfflineSignedDocOK();

                //Remueve la respuesta específica porque ahora el documento está sincronizado satisfactoriamente
                ServerResponseBDHelper.Companion.deleteServerResponsesByDocument(context, this.document.getIdInt());
                break;
            case -700:
                ServerResponseBDHelper.Companion.updateServerResponse(context, new ServerResponse(this.document.getIdInt(), response));
                SystemUtils.Companion.logMessage(Application.GBF("") + this.document.getIdInt()
                        + Application.GBF("") + response.getCode() + Application.GBF("") + response.getMessage());
                callback.onSyncOfflineSignedDocNetworkError();
                break;
            default: //Caso en donde ya se tiene un error desde el servicio
                //Actualiza el error documento para reflejar el estado actual desde el servidor
                ServerResponseBDHelper.Companion.updateServerResponse(context, new ServerResponse(this.document.getIdInt(), response));
                SystemUtils.Companion.logMessage(Application.GBF("") + this.document.getIdInt() + Application.GBF("") + response.getCode() + Application.GBF("") + response.getMessage());
                callback.onSyncOfflineSignedDocError(response.getMessage());
                break;
        }
    }
}
