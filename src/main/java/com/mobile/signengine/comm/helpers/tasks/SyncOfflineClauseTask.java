/*
 * Sends one clause answer recorded offline to the server in the background and, once the server
 * accepts it, removes that answer from the local database. doInBackground only runs a
 * SyncOfflineClauseRequest with the credentials and clause given to the constructor. onPostExecute
 * logs the outcome and maps code 0, code -700 and every other code to the OK, network-error and
 * error callbacks.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.callbacks.SyncOfflineClauseCallback;
import com.mobile.signengine.comm.helpers.requests.SyncOfflineClauseRequest;
import com.mobile.signengine.comm.helpers.responses.SyncOfflineClauseResponse;
import com.mobile.signengine.model.RespuestaClausula;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.RespuestaClausulaBdHelper;
import com.welrotix.utilities.SystemUtils;

public class SyncOfflineClauseTask extends AsyncTask<String, Integer, SyncOfflineClauseResponse>
{
  private static final String TAG = Application.GBF("") + SyncOfflineClauseTask.class.getSimpleName();
  private Context context;
  /**
   * The callback may be null: every call on it below is guarded, so the task can run with no
   * listener.
   */
  private final SyncOfflineClauseCallback callback;
  private SignEngineCredentials credentials;
  private boolean started;
  private final RespuestaClausula clause;

  public SyncOfflineClauseTask(Context context, SyncOfflineClauseCallback callback,
                               RespuestaClausula clause, SignEngineCredentials credentials)
  {
    this.context = context;
    this.callback = callback;
    this.credentials = credentials;
    started = false;
    this.clause = clause;
  }

  @Override
  protected SyncOfflineClauseResponse doInBackground(String... params)
  {
    SyncOfflineClauseResponse result;
    result = new SyncOfflineClauseRequest(context).syncOfflineClause(credentials, clause);
    return result;
  }

  @Override
  protected void onProgressUpdate(Integer... values)
  {
  }

  @Override
  protected void onPostExecute(SyncOfflineClauseResponse result)
  {
    SystemUtils.Companion.logMessage(result.getCode() + Application.GBF("") + result.getMessage());
    switch (result.getCode())
    {
      case 0:
        SystemUtils.Companion.logMessage(Application.GBF("") + clause.toString());

        //Si fue correcto elimino la información de la clausula de la BD
        RespuestaClausulaBdHelper.deleteRespuestaClausula(context, clause);

        if (callback != null)
        {
          callback.onSyncOfflineClauseOK();
        }
        break;
      case -700:
        // Failures are logged with the clause, the code and the message, and the stored answer is
        // left untouched.
        SystemUtils.Companion.logMessage(Application.GBF("") + clause.toString() + Application.GBF("")
          + result.getCode() + Application.GBF("") + result.getMessage());
        if (callback != null)
        {
          callback.onSyncOfflineClauseNetworkError();
        }
        break;
      default:
        SystemUtils.Companion.logMessage(Application.GBF("") + clause.toString() + Application.GBF("")
          + result.getCode() + Application.GBF("") + result.getMessage());
        if (callback != null)
        {
          callback.onSyncOfflineClauseError(result.getMessage());
        }
    }
  }
}
