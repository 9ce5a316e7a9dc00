/*
 * Uploads one document that was generated and signed offline. Depending on the server's code, it
 * either turns the local pending copy into a signed record or stores the error against the
 * document. When showProgress is set, a progress dialog is shown in onPreExecute and hidden in
 * onPostExecute, while doInBackground only runs the SyncOfflineGeneratedSignedDocRequest. On code
 * 0 or 201, the local document and its pending-sync file are removed and the document is re-added
 * as signed under the server-generated id. Stored server responses are then cleared and
 * SignEngineService.getSyncPendingDocuments is called before the OK callback runs.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.Application;
import com.mobile.signengine.R;
import com.mobile.signengine.comm.SignEngineService;
import com.mobile.signengine.comm.helpers.callbacks.SyncOfflineSignedDocCallback;
import com.mobile.signengine.comm.helpers.requests.SyncOfflineGeneratedSignedDocRequest;
import com.mobile.signengine.comm.helpers.responses.SyncOfflineGeneratedSignedDocResponse;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.ServerResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.ServerResponseBDHelper;
import com.mobile.signengine.ui.helpers.Dialogger;
import com.mobile.signengine.utilities.FilesManager;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

/**
 * Tarea asíncrona que se encarga de enviar al servidor los documentos generados en modo offline
 */
public class SyncOfflineGeneratedSignedDocTask extends AsyncTask<String, Integer, SyncOfflineGeneratedSignedDocResponse>
{
  /**
   * Code handled exactly like 0 in onPostExecute, after one extra log line.
   */
  public static final int CODIGO_OK_YA_SINCRONIZADO_ANTERIORMENTE = 201;
  private static final String EMPTY = "";
  private Context context;
  private final Document document;
  private final SyncOfflineSignedDocCallback callback;
  private SignEngineCredentials credentials;
  private final Dialogger progressDialog;
  private boolean showProgress;

  /**
   * Constructor de la clase
   */
  public SyncOfflineGeneratedSignedDocTask(Context context, SyncOfflineSignedDocCallback callback, Document document,
                                           SignEngineCredentials credentials)
  {
    // Delegates with showProgress false, so no dialog is shown or hidden.
    this(context, callback, document, credentials, false);
  }

  public SyncOfflineGeneratedSignedDocTask(Context context, SyncOfflineSignedDocCallback callback, Document document,
                                           SignEngineCredentials credentials, boolean showProgress)
  {
    this.context = context;
    this.callback = callback;
    this.credentials = credentials;
    this.showProgress = showProgress;
    this.document = document;
    // The dialog is always created, even when showProgress is false, so getProgress never returns
    // null.
    this.progressDialog = new Dialogger(context);
  }

  /**
   * Devuelve el diálogo de progreso para informar en UI
   */
  public Dialogger getProgress()
  {
    return progressDialog;
  }

  /**
   * Muestra el diálogo de sincronizando
   */
  @Override
  protected void onPreExecute()
  {
    if (showProgress)
    {
      progressDialog.showProgress(context.getString(R.string.comm_syncing));
    }
  }

  /**
   * Gestiona el envío al servidor de un documento generado mediante SignEngine en modo offline
   */
  @Override
  protected SyncOfflineGeneratedSignedDocResponse doInBackground(String... params)
  {
    SyncOfflineGeneratedSignedDocResponse result = new SyncOfflineGeneratedSignedDocResponse(-400);
    result = new SyncOfflineGeneratedSignedDocRequest(context).syncOfflineGeneratedSignedDoc(credentials, document);
    return result;
  }

  @Override
  protected void onProgressUpdate(Integer... values)
  {
  }

  /**
   * Procesa la respuesta de envío de documentos al servidor y actualiza la BD
   */
  @Override
  protected void onPostExecute(SyncOfflineGeneratedSignedDocResponse result)
  {
    if (showProgress)
    {
      progressDialog.hideProgress();
    }
    SystemUtils.Companion.logMessage(Application.GBF("") + result.getCode());
    switch (result.getCode())
    {
      case CODIGO_OK_YA_SINCRONIZADO_ANTERIORMENTE:
        SystemUtils.Companion.logMessage(Application.GBF("") + document.getLocalIdInt());
        //Sigue con el mismo tratamiento que una sincronización correcta
      case 0:
        SystemUtils.Companion.logMessage(Application.GBF("") + document.getLocalIdInt());

        // The local entry and its file in the pending-sync folder are removed first. The same
        // Document object is then saved again with its new state and id.
        document.eliminar(context);
        FilesManager.delete(FilesManager.getPathPendientesSincronizacion() + document.getFileRealName());

        document.setEstado(Document.ESTADO_FIRMADO);
        // From here on getIdInt returns the server's generated id, so the server-response cleanup
        // below uses that id rather than the local one.
        document.setIdInt(result.getIdDocGenerado());
        // The document is appended to the list read back from the database, and the whole list is
        // written in one call.
        final ArrayList<Document> docsFromBD = DocumentsBdHelper.getDocsFromBD(context);
        docsFromBD.add(document);
        DocumentsBdHelper.updateDocsOnBD(context, docsFromBD, true, null);

        //Borro también las respuestas al servidor, ya están sincronizadas
        ServerResponseBDHelper.Companion.deleteServerResponsesByDocument(context, document.getIdInt());

        //Me aseguro de que se han vuelto a sincronizar mis documentos pendientes
        SignEngineService.getSyncPendingDocuments(context);

        callback.onSyncOfflineSignedDocOK();
        break;
      case -700:
        // On this failure the local document is kept. The display name is appended to the message
        // after a GBF separator, and the response is then stored under the document's id and
        // logged.
        result.setMessage(result.getMessage() + Application.GBF("") + document.getFileDisplayName());
        ServerResponseBDHelper.Companion.updateServerResponse(context, new ServerResponse(document.getIdInt(), result));
        SystemUtils.Companion.logMessage(Application.GBF("") + document.getLocalIdInt() + Application.GBF("") + result.getCode() + Application.GBF("") + result.getMessage());
        callback.onSyncOfflineSignedDocNetworkError();
        break;
      default:
        // Stores and logs the response the same way as the -700 branch, but the error callback
        // also receives the extended message.
        result.setMessage(result.getMessage() + Application.GBF("") + document.getFileDisplayName());
        ServerResponseBDHelper.Companion.updateServerResponse(context, new ServerResponse(document.getIdInt(), result));
        SystemUtils.Companion.logMessage(Application.GBF("") + document.getLocalIdInt() + Application.GBF("") + result.getCode() + Application.GBF("") + result.getMessage());
        callback.onSyncOfflineSignedDocError(result.getMessage());
    }
  }
}
