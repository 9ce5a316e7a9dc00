/*
 * Sends the PIN for one pending signature with a cloud certificate off the UI thread and turns the
 * result code into callback calls. onPreExecute may show a progress dialog, and doInBackground
 * runs the request with the document, PIN, pending signature and credentials given to the
 * constructor. onPostExecute hides the dialog, and on code 0 it updates the pending-signature and
 * document tables before notifying the callback. The dialog is built in the constructor, so
 * getProgress can hand it to the caller at any time.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.callbacks.AllowSignatureWithCloudCertificateCallback;
import com.mobile.signengine.comm.helpers.requests.AllowSignatureWithCloudCertificateRequest;
import com.mobile.signengine.comm.helpers.responses.AllowSignatureWithCloudCertificateResponse;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.PendingSignaturesBDHelper;
import com.mobile.signengine.ui.helpers.Dialogger;

import java.util.ArrayList;

/**
 * The String arguments given to execute are ignored because every input comes from the
 * constructor, and the Integer progress type is unused since onProgressUpdate does nothing.
 */
public class AllowSignatureWithcCloudCertificateTask extends AsyncTask<String, Integer, AllowSignatureWithCloudCertificateResponse> {

    private static final String TAG = AllowSignatureWithcCloudCertificateTask.class.getSimpleName();

    private Context context;

    private final AllowSignatureWithCloudCertificateCallback callback;

    private final Document document;

    private final String pin;

    private SignEngineCredentials credentials;

    private final Dialogger dialogger;

    /**
     * Read by both onPreExecute and onPostExecute, so the dialog is only hidden when it was shown.
     */
    private boolean showProgress;

    private final FirmaPendiente pendingSignature;

    /**
     * pShowProgress is a boxed Boolean unboxed into showProgress, so passing null throws a
     * NullPointerException here.
     */
    public AllowSignatureWithcCloudCertificateTask(Context pContext, AllowSignatureWithCloudCertificateCallback pCallback,
                                                   SignEngineCredentials pCredentials, Document pDocument, String pPIN, FirmaPendiente pPendingSignature, Boolean pShowProgress){
        context = pContext;
        callback = pCallback;
        credentials = pCredentials;
        document = pDocument;
        pin = pPIN;
        pendingSignature = pPendingSignature;
        showProgress = pShowProgress;
        dialogger = new Dialogger(context);


    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    public Dialogger getProgress(){
        return dialogger;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress)
            dialogger.showProgress(context.getString(R.string.enviando_pin_certificado));
    }

    @Override
    protected AllowSignatureWithCloudCertificateResponse doInBackground(String... params) {
        // Runs on the background thread; onPostExecute gets the returned object and reads its code
        // directly.
        return new AllowSignatureWithCloudCertificateRequest().AllowSignatureWithCloudCertificate(context, document, pin, pendingSignature, credentials);
    }

    @Override
    protected void onPostExecute(AllowSignatureWithCloudCertificateResponse response) {
        if (showProgress)
            dialogger.hideProgress();

        // Code 0 means success and -700 means a communication failure; every other value, positive
        // or negative, falls to default.
        switch(response.getCode()){
            case 0:
                // Todo ha ido bien. Borro la firma de la BD y actualizo el estado del documento en la BD
                PendingSignaturesBDHelper.deleteItem(context, pendingSignature);
                // After the signed entry is deleted, the pending list is read back from the
                // database by the document's id, so the counter and faltanFirmas see the new list.
                document.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, document.getIdInt()));
                document.setContadorFirmasNext();
                // faltanFirmas picks ESTADO_FIRMADO_PARCIAL if any signature is still due,
                // otherwise ESTADO_FIRMADO.
                if (!document.faltanFirmas())
                    document.setEstado(Document.ESTADO_FIRMADO);
                else
                    document.setEstado(Document.ESTADO_FIRMADO_PARCIAL);

                // updateDocsOnBD takes a list, so the single document is wrapped in one.
                ArrayList<Document> listDocuments = new ArrayList<Document>();
                listDocuments.add(document);
                DocumentsBdHelper.updateDocsOnBD(context, listDocuments, false, null);

                // Reads the stored copy back by id; if none is found, the error callback gets an
                // empty message instead of a document.
                Document docRefresh = DocumentsBdHelper.getDocumentoPorId(context, document.getIdInt());
                if (docRefresh==null)
                    callback.onSignDocumentWithCloudCertificateError("");
                else{
                    // Si faltan firmas se notifica que el documento se ha eliminado
                    if (docRefresh.faltanFirmas()){
                        // The callback gets the document before eliminar is called on it, in both
                        // branches.
                        callback.onSignDocumentWithCloudCertificatePartiallyOkDocumentDeleted(docRefresh);
                        // Borrar la referencia al documento de la base de datos
                        docRefresh.eliminar(context);

                        //Update documents on BD
                        DocumentsBdHelper.updateDocsOnBD(context, listDocuments, false, null);
                    }
                    else{
                        // Notificar el documento firmado
                        callback.onSignDocumentWithCloudCertificateOK(docRefresh);
                        // Borrar la referencia al documento de la base de datos
                        docRefresh.eliminar(context);
                    }
                }
                break;
            // A network error is reported without a message, unlike the default branch.
            case -700:
                // Ha habido un error en las comunicaciones con el servidor
                callback.onSignDocumentWithCloudCertificateNetworkError();
                break;
            // The server's message is passed through unchanged as the error detail.
            default:
                // Ha fallado la firma con el certificado en la nube
                callback.onSignDocumentWithCloudCertificateError(response.getMessage());;
        }// switch
    }
}
