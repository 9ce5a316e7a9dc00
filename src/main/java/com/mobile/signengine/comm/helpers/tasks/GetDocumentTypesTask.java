/*
 * Downloads the document types the signer can use and stores them in the local database before
 * notifying a GetDocumentTypesCallback. doInBackground sets the notification text and asks
 * GetDocumentTypesRequest for the types with the credentials given to the constructor.
 * onPostExecute, on the UI thread, writes the list through DocumentTypesBdHelper on code 0 and
 * then reports success. It reports a network error on -700, or the response message for any other
 * code.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentTypesCallback;
import com.mobile.signengine.comm.helpers.requests.GetDocumentTypesRequest;
import com.mobile.signengine.comm.helpers.responses.GetDocumentTypesResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentTypesBdHelper;
import com.welrotix.utilities.SystemUtils;

/**
 * GetDocumentTypesTask
 *
 * Task para el manejo del request para obtencion los diferentes tipos de documento manejados por el firmante
 */
public class GetDocumentTypesTask extends AsyncTask<SignEngineCredentials, Void, GetDocumentTypesResponse> {

    private static final String tag = "GetDocumentTypesTask";

    private Context context;
    private SignEngineCredentials credentials;
    private GetDocumentTypesCallback callback;
    private boolean showProgress;

    /**
     * Constructora
     *
     */
    public GetDocumentTypesTask(Context context, GetDocumentTypesCallback callback, SignEngineCredentials credentials) {

        // Delegates to the four-argument constructor with showProgress set to false.
        this(context, callback, credentials, false);

    }

    /**
     * Constructora
     *
     */
    public GetDocumentTypesTask(Context context, GetDocumentTypesCallback callback, SignEngineCredentials credentials, Boolean showProgress) {

        this.context = context;
        this.callback = callback;
        this.credentials = credentials;
        this.showProgress = showProgress;
    }

    /**
     * @see AsyncTask#doInBackground(Object[])
     */
    @Override
    protected GetDocumentTypesResponse doInBackground(SignEngineCredentials... params)
    {
        SystemUtils.Companion.setNotificationText(Application.GBF(""));

        // The -400 placeholder is always overwritten by the request's result just below.
        GetDocumentTypesResponse response = new GetDocumentTypesResponse(-400);
        GetDocumentTypesRequest request = new GetDocumentTypesRequest(context);

        // Reads the credentials field, not the varargs params, so the arguments given to execute
        // are ignored.
        response = request.getDocumentTypes(credentials);

        return response;
    }

    /**
     * @see AsyncTask#onPostExecute(Object)
     */
    @Override
    protected void onPostExecute(GetDocumentTypesResponse result) {

        switch (result.getCode()) {

            case 0:

                // Storing happens before the callback, so a listener reacting to
                // onGetDocumentTypesOK already finds the new types in the database.
                DocumentTypesBdHelper.updateData(context, result.getDocumentTypes());
                callback.onGetDocumentTypesOK();
                break;

            case -700:
                callback.onGetDocumentTypesNetworkError();
                break;

            default:
                callback.onGetDocumentTypesError(result.getMessage());
                break;
        }
    }
}
