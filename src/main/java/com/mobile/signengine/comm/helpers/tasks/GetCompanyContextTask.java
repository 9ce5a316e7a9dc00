/*
 * Obtains a company context on a background thread from exactly one credentials object. It first
 * fetches the company endpoints and stores them in preferences, then fetches general data, folding
 * both results into one response code. onPostExecute maps that code to callback calls. On success
 * it saves the general data and credentials, unless the user has changed and offline documents are
 * pending; in that case neither is saved and the sync-pending callback fires. A new user with no
 * pending documents also has persistence reset before saving.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.R;
import com.mobile.signengine.Application;
import com.mobile.signengine.comm.SignEngineService;
import com.mobile.signengine.comm.helpers.callbacks.GetCompanyContextCallback;
import com.mobile.signengine.comm.helpers.requests.GetEndPointsEmpresaRequest;
import com.mobile.signengine.comm.helpers.requests.GetGeneralDataRequest;
import com.mobile.signengine.comm.helpers.responses.GetCompanyContextResponse;
import com.mobile.signengine.comm.helpers.responses.GetEndPointsEmpresaResponse;
import com.mobile.signengine.comm.helpers.responses.GetGeneralDataResponse;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.ui.helpers.Dialogger;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.welrotix.utilities.SystemUtils;

/* Tarea asíncrona para obtener el contexto de la Empresa */
public class GetCompanyContextTask extends AsyncTask<SignEngineCredentials, Void, GetCompanyContextResponse> {
    private static final String TAG = Application.GBF("") + GetCompanyContextTask.class.getSimpleName();

    private Context context;
    private GetCompanyContextCallback callback;
    private boolean showProgress;
    private final Dialogger progress;
    /**
     * Set in doInBackground and read in onPostExecute; it stays null when the parameter count is
     * wrong, but code -400 then never reaches the branch that reads it.
     */
    private SignEngineCredentials credentials;

    public GetCompanyContextTask(Context context, GetCompanyContextCallback callback, Boolean showProgress) {
        this.context = context;
        this.callback = callback;
        this.showProgress = showProgress;

        progress = new Dialogger(context);
    }

    @Override
    protected GetCompanyContextResponse doInBackground(SignEngineCredentials... params) {
        // -400 is kept when the parameter count is not exactly one. It falls into the default
        // branch of onPostExecute, which shows the server-access error and logs the code.
        GetCompanyContextResponse response = new GetCompanyContextResponse(-400);

        // Nos aseguramos de que se han pasado esperados credenciales
        if (params == null || params.length != 1) {
            response = new GetCompanyContextResponse(-400);
        }
        else {
            credentials = params[0];

            // Obtenemos los endpoints de SignEngine para la empresa (esta peticion siempre se
            // ejecuta, aunque hayamos hecho login previamente con el mismo usuario y app key)
            GetEndPointsEmpresaRequest endPointsRequest = new GetEndPointsEmpresaRequest(context);
            GetEndPointsEmpresaResponse endPointsResponse = endPointsRequest.getEndPointsEmpresa(credentials);

            // On a non-zero endpoints code the general data request is skipped, and that code and
            // its message reach onPostExecute unchanged.
            if (endPointsResponse.getCode() != 0) {
                response.setCode(endPointsResponse.getCode());
                response.setMessage(endPointsResponse.getMessage());
            } else {
                EndPointsEmpresa endPointsEmpresa = new EndPointsEmpresa(endPointsResponse.endPointSynDevices,
                        endPointsResponse.endPointFirma,
                        endPointsResponse.endPointFirmaElectronica);
                // The endpoints are stored even if the general data request that follows fails.
                SignEnginePreferences.setCompanyEndpoints(context, endPointsEmpresa);

                response.setEndPointsEmpresaResponse(endPointsResponse);

                // Ejecutamos la peticion de datos generales (esta peticion siempre se ejecuta,
                // aunque hayamos hecho login previamente con el mismo usuario y app key)
                GetGeneralDataRequest generalDataRequest = new GetGeneralDataRequest(context);
                GetGeneralDataResponse generalDataResponse = generalDataRequest.getGeneralData(credentials);
                // 0 stays 0, 401 becomes -1 with the data kept, and any other code becomes -800
                // with the server's message.
                switch (generalDataResponse.getCode()) {
                    case 0:
                        response.setGetGeneralDataResponse(generalDataResponse);
                        response.setCode(0);
                        break;

                    case 401:
                        response.setGetGeneralDataResponse(generalDataResponse);
                        response.setCode(-1);
                        break;

                    default:
                        response.setCode(-800);
                        response.setMessage(generalDataResponse.getMessage());
                        break;
                }
            }
        }

        return response;
    }
    public Dialogger getProgress() {
        return progress;
    }
    @Override
    protected void onPreExecute() {
        if (showProgress)
            progress.showProgress(context.getString(R.string.comm_login_user));
    }
    @Override
    protected void onPostExecute(GetCompanyContextResponse response) {
        SystemUtils.Companion.logEmpty();

        if (showProgress)
            progress.hideProgress();

        // 0 is success, -1 comes from a 401, -700 reaches the network-error callback, and -800,
        // -400 and any other code report the server-access message.
        switch (response.getCode()){
            case 0:
                SignEnginePreferences.initialize(context);
                // The comparison runs before setSignEngineCredentials overwrites the stored
                // credentials, so moving that call earlier would always make the user look the
                // same.
                if(!SignEnginePreferences.isTheSameUser(context, credentials)){
                    // With offline documents pending for a different user, nothing is reset and
                    // neither the general data nor the credentials are saved; the endpoints stored
                    // in doInBackground remain.
                    if(DocumentsBdHelper.hayDocumentosOffline(context)){
                        callback.onGetCompanyContextOKOfflineSignaturesSyncPending();
                    } else {
                        final GeneralData generalData = new GeneralData(response.getGetGeneralDataResponse());
                        SignEnginePreferences.setGeneralData(context, generalData);
                        // Persistence is reset only when the user changes; the same user keeps the
                        // local data.
                        SignEngineService.resetPersistence(context);
                        FilesManager.comprobarRutas();
                        SignEnginePreferences.setSignEngineCredentials(context, credentials);
                        callback.onGetCompanyContextOK();
                    }
                } else {
                    GeneralData generalData = new GeneralData(response.getGetGeneralDataResponse());
                    SignEnginePreferences.setGeneralData(context, generalData);
                    FilesManager.comprobarRutas();
                    SignEnginePreferences.setSignEngineCredentials(context, credentials);
                    callback.onGetCompanyContextOK();
                }
                break;
            case -1:
                callback.onGetCompanyContextError(context.getString(R.string.error_user_get_company_context));
                break;
            case -700:
                    callback.onGetCompanyContextNetworkError();
                break;
            case -800:
                callback.onGetCompanyContextError(context.getString(R.string.errorAccesoServidor));
                break;
            default:
                callback.onGetCompanyContextError(context.getString(R.string.errorAccesoServidor));
                SystemUtils.Companion.logMessage(response.getMessage() + Application.GBF("") + response.getCode());
                break;
        }
    }
}
