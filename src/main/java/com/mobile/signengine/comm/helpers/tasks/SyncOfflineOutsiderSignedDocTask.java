package com.mobile.signengine.comm.helpers.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.Application;
import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.callbacks.SyncOutsiderSignatureCallback;
import com.mobile.signengine.comm.helpers.requests.SyncOutsiderOfflineSignedDocRequest;
import com.mobile.signengine.comm.helpers.responses.SyncOutsiderOfflineSignedDocResponse;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.model.outsiders.UtilsDocument;
import com.mobile.signengine.ui.helpers.Dialogger;
import com.mobile.signengine.utilities.FilesManager;
import com.welrotix.utilities.SystemUtils;

public class SyncOfflineOutsiderSignedDocTask extends AsyncTask<String, Integer, SyncOutsiderOfflineSignedDocResponse> {

    private static final String TAG = "";
    private final SyncOutsiderSignatureCallback callback;
    private final UtilsDocument document;
    private final String fileName;
    private final Dialogger progressDialog;
    private final byte[] imageData;
    private final FirmaPendiente pendingSignature;
    private final Activity activity;
    private final String endpoint;
    private final byte[] signatureBytes;
    private Context context;
    private String token;
    private String pin;
    private boolean showProgress;

    public SyncOfflineOutsiderSignedDocTask(Context context, SyncOutsiderSignatureCallback callback
            , UtilsDocument document, String token, FirmaPendiente pendingSignature, byte[] imageData
            , String fileName, String pin, Activity activity, String endpoint, byte[] signatureBytes) {
        this(context, callback, document, token, pendingSignature, imageData
                , fileName, pin, activity, endpoint, signatureBytes, false);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    /**
     * Referencia al progreso
     *
     * @return El comunicador de la acción con el progreso de ella
     */
    public Dialogger getProgress() {
        return progressDialog;
    }

    @Override
    protected void onPreExecute() {
        if (this.showProgress)
            progressDialog.showProgress(this.context
                    .getString(R.string.comm_syncing));
    }

    /**
     * Inicializa la instancia
     *
     * @param context       El contexto de la aplicación
     * @param callback      Manejador de eventos
     * @param document      Documento a ser firmado, es necesario para identificar el documento ante el servicio
     * @param token         Token de autenticación del cliente
     * @param pendingSignature Firma pendiente seleccionada por el usuario a la que se desea autorizar
     * @param imageData     Datos de la imagen firmada, pero todavía no aplicada al documento
     * @param fileName      Nombre del archivo
     * @param pin           El Pin del usuario
     * @param showProgress  Mostrar el progreso de la acción
     */
    public SyncOfflineOutsiderSignedDocTask(Context context, SyncOutsiderSignatureCallback callback
            , UtilsDocument document, String token, FirmaPendiente pendingSignature, byte[] imageData
            , String fileName, String pin, Activity activity, String endpoint, byte[] signatureBytes, boolean showProgress) {
        this.context = context;
        this.callback = callback;
        this.token = token;
        this.showProgress = showProgress;
        this.document = document;
        this.pendingSignature = pendingSignature;
        this.imageData = imageData;
        this.fileName = fileName;
        this.pin = pin;
        this.activity = activity;
        this.endpoint = endpoint;
        this.signatureBytes = signatureBytes;
        this.progressDialog = new Dialogger(context);
    }

    @Override
    protected SyncOutsiderOfflineSignedDocResponse doInBackground(String... params) {
        SyncOutsiderOfflineSignedDocRequest request = new SyncOutsiderOfflineSignedDocRequest(context
                , endpoint);
        return request.syncOfflineSignedDoc(token, document, pendingSignature
                , imageData, fileName, pin, signatureBytes);
    }

    @Override
    protected void onPostExecute(SyncOutsiderOfflineSignedDocResponse response) {
        if (showProgress) {
            progressDialog.hideProgress();
        }
        switch (response.getCode()) {
            case 0://Caso positivo en la sincronización
                SystemUtils.Companion.logMessage(Application.GBF("") + this.document.getIdDocumento());
                FilesManager.delete(FilesManager.getPathPendientesSincronizacion() + document.getNombre());
                if (response.getDocumentos() != null)
                    DocumentsBdHelper.updateDocsOnBD(this.context, response.getDocumentos(),
                        false, null);

                callback.onSyncOutsiderSignatureOK();
                break;
            case -700:
                SystemUtils.Companion.logMessage(Application.GBF("") + this.document.getIdDocumento()
                    + Application.GBF("") + response.getCode() + Application.GBF("") + response.getMessage());
                callback.onSyncOutsiderSignatureNetworkError(document, token, pendingSignature, imageData
                        , fileName, pin, signatureBytes);
                break;
            default: //Caso en donde ya se tiene un error desde el servicio
                SystemUtils.Companion.logMessage(Application.GBF("") + this.document.getIdDocumento()
                        + Application.GBF("") + response.getCode() + Application.GBF("") + response.getMessage());
                callback.onSyncOutsiderSignatureError(document, token, pendingSignature, imageData
                        , fileName, pin, response.getMessage(), signatureBytes);
                break;
        }
    }
}
