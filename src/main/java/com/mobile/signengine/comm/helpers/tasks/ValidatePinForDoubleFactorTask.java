/*
 * Checks the PIN for a document's pending signature on a background thread, then acts on the
 * result on the main thread. The request gets the document, pending signature and PIN when it is
 * built, and the credentials when it is sent. The credentials come from the constructor, not from
 * the execute arguments. Only a successful check stores the PIN on the document and writes it to
 * the local database. The callback is then told the outcome by the document's integer id.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.comm.helpers.callbacks.ValidatePinForDocumentCallback;
import com.mobile.signengine.comm.helpers.requests.ValidatePinForDoubleFactorRequest;
import com.mobile.signengine.comm.helpers.responses.ValidatePinForDoubleFactorResponse;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;

import java.util.ArrayList;

public class ValidatePinForDoubleFactorTask extends AsyncTask<SignEngineCredentials, Void, ValidatePinForDoubleFactorResponse> {

    private Context context;
    private ValidatePinForDocumentCallback callback;
    private SignEngineCredentials credentials;
    private final Document document;
    private final String pin;
    private final FirmaPendiente pendingSignature;
    public ValidatePinForDoubleFactorTask(Context context, ValidatePinForDocumentCallback callback, SignEngineCredentials credentials, Document document, String pin, FirmaPendiente pendingSignature) {
        this.context = context;
        this.callback = callback;
        this.credentials = credentials;
        this.document = document;
        this.pendingSignature = pendingSignature;
        this.pin = pin;
    }
    @Override
    protected ValidatePinForDoubleFactorResponse doInBackground(SignEngineCredentials... params) {
        ValidatePinForDoubleFactorResponse response = new ValidatePinForDoubleFactorResponse(-400);
        // Three of the four inputs go into the request's constructor; only the credentials field
        // is passed to validatePinForDocument.
        ValidatePinForDoubleFactorRequest pinForDoubleFactorRequest = new ValidatePinForDoubleFactorRequest(this.context, this.document, this.pendingSignature, this.pin);
        response = pinForDoubleFactorRequest.validatePinForDocument(credentials);
        return response;
    }

    @Override
    protected void onPostExecute(ValidatePinForDoubleFactorResponse response) {
        switch (response.getCode()) {
            case -700: //Caso de error de conexión
                this.callback.onPinValidationNetworkError(this.document.getIdInt());
                break;
            case 0: //El autenticado es correcto, el servicio da acceso
                // The PIN is kept only after the service accepts it, so a rejected PIN never
                // reaches the stored document.
                this.document.setPin(this.pin);
                ArrayList<Document> docList = new ArrayList<>();
                docList.add(document);
                // The document goes in a one-element list because updateDocsOnBD takes a list;
                // false and null match the other sync tasks' calls.
                DocumentsBdHelper.updateDocsOnBD(this.context, docList, false, null);
                // Runs after the database write, so the callback can reload the document and find
                // the PIN.
                this.callback.onPinValidationOk(this.document.getIdInt());
                break;
            // Any code other than 0 or -700 lands here, and the stored document is left unchanged.
            default : //Hay un error
                this.callback.onPinValidationError(this.document.getIdInt(), response.getMessage());
        }
    }
}
