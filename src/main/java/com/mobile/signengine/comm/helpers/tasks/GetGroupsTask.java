package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.callbacks.GetGroupsCallback;
import com.mobile.signengine.comm.helpers.requests.GetGroupsRequest;
import com.mobile.signengine.comm.helpers.responses.GetGroupsResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.ui.helpers.Dialogger;

/**
 * GetGroupsTask
 *
 * Task para el manejo del request para obtener los grupos del usuario
 */
public class GetGroupsTask extends AsyncTask<SignEngineCredentials, Void, GetGroupsResponse> {

    private Context context;
    private SignEngineCredentials credentials;
    private GetGroupsCallback callback;
    private Dialogger progressDialog;
    private boolean showProgress;

    /**
     * Constructora
     *
     * @param context Contexto
     * @param callback Callback a mandar
     * @param credentials Parametros de inicializacion
     */
    public GetGroupsTask(Context context, GetGroupsCallback callback, SignEngineCredentials credentials) {

        this.context = context;
        this.callback = callback;
        this.credentials = credentials;
        this.progressDialog = null;
        this.showProgress = false;
    }

    /**
     * Constructora
     *
     * @param context       Contexto
     * @param callback      Callback a mandar
     * @param credentials   Parametros de inicializacion
     * @param showProgress  true si se muestra la barra de progreso
     */
    public GetGroupsTask(Context context, GetGroupsCallback callback, SignEngineCredentials credentials, boolean showProgress) {

        this.context = context;
        this.callback = callback;
        this.credentials = credentials;
        this.progressDialog = new Dialogger(context);
        this.showProgress = showProgress;
    }

    public Dialogger getProgress() {
        return progressDialog;
    }

    /**
     * @see AsyncTask#onPreExecute()
     */
    @Override
    protected void onPreExecute() {

        if (progressDialog != null && showProgress)
            progressDialog.showProgress(context.getString(R.string.comm_get_groups));
    }

    /**
     * @see AsyncTask#doInBackground(Object[])
     */
    @Override
    protected GetGroupsResponse doInBackground(SignEngineCredentials... params) {

        GetGroupsResponse response = new GetGroupsResponse(-400);
        GetGroupsRequest request = new GetGroupsRequest(context);

        response = request.getGroups(credentials);

        return response;
    }

    /**
     * onPostExecute
     * @param result Resultado del response
     */
    @Override
    protected void onPostExecute(GetGroupsResponse result) {

        if (progressDialog != null && showProgress)
            progressDialog.hideProgress();

        switch (result.getCode()) {
            case 0:
                callback.onGetGroupsOK(result);
                break;
            case -700:
                callback.onGetGroupsNetworkError();
                break;
            default:
                callback.onGetGroupsError(result.getMessage());
                break;
        }
    }
}
