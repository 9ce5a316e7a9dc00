/*
 * Downloads the template catalogue from the server in the background and, when the response code
 * is 0, updates the local database before telling the UI through a GetTemplatesCallback.
 * doInBackground only performs the GetTemplatesRequest, and all database work happens in
 * onPostExecute on the main thread. The order there is: delete the files of outdated templates,
 * then write templates, clauses and template details. Code -700 and any other code skip the
 * database and go to the network-error or error callback.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.callbacks.GetTemplatesCallback;
import com.mobile.signengine.comm.helpers.requests.GetTemplatesRequest;
import com.mobile.signengine.comm.helpers.responses.GetTemplatesResponse;
import com.mobile.signengine.model.Plantilla;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.ClausulasBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.DetallesPlantillasBDHelper;
import com.mobile.signengine.model.helpers.databasehelpers.PlantillasBdHelper;
import com.welrotix.utilities.SystemUtils;

public class GetTemplatesTask extends AsyncTask<SignEngineCredentials, Void, GetTemplatesResponse>
{
  private static final String TAG = GetDocumentTypesTask.class.getSimpleName();
  private Context context;
  private GetTemplatesCallback callback;
  private SignEngineCredentials credentials;

  private boolean started;

  /**
   * Constructor de la clase
   */
  public GetTemplatesTask(Context context, GetTemplatesCallback callback, SignEngineCredentials credentials)
  {
    this.context = context;
    this.callback = callback;
    this.credentials = credentials;
    started = false;
  }

  /**
   * Realiza la petición de las plantillas al servidor
   */
  @Override
  protected GetTemplatesResponse doInBackground(SignEngineCredentials... params)
  {
    SystemUtils.Companion.logMessage(Application.GBF(""));
    GetTemplatesResponse result = new GetTemplatesResponse(-400);
    result = new GetTemplatesRequest(context).getTemplates(credentials);
    return result;
  }

  /**
   * Procesa la respuesta a la consulta de plantillas disponibles al servidor e informa a la interfaz de usuario
   * a traves del callback
   */
  @Override
  protected void onPostExecute(GetTemplatesResponse result)
  {
    switch(result.getCode())
    {
      case 0:
      {
        /** Eliminamos los ficheros de plantillas modificadas */
        for(Plantilla p: result.getPlantillas())
        {
          // Each received template is looked up locally by its id parsed to an Integer, and
          // templates not yet stored are skipped. If the stored update stamp is lower than the
          // received one, for example 10 stored against 12 received, the stored template's file is
          // deleted. This check must run before updatePlantillas, because afterwards the database
          // holds the new stamp and the older one is no longer there to compare.
          Plantilla plantillaEnDB = PlantillasBdHelper.getFromBD(Integer.valueOf(p.getId()), context);
          if(plantillaEnDB != null) {
            if (plantillaEnDB.getFechaAct() < p.getFechaAct()) {
              plantillaEnDB.eliminarFichero();
            }
          }
        }

        /** Si la respuesta fue correcta, actualizamos la BD */
        PlantillasBdHelper.updatePlantillas(context, result.getPlantillas());
        ClausulasBdHelper.updateClausulas(context, result.getClausulas());

        DetallesPlantillasBDHelper.Companion.updateDetalles(context, result.getDetallesPlantillas());

        // The callback receives the whole response, and only after all three database updates have
        // run.
        callback.onGetTemplatesOk(result);
        break;
      }
      case -700:
        callback.onGetTemplatesNetworkError();
        break;
      default:
        callback.onGetTemplatesError(result.getMessage());
    }
  }
}
