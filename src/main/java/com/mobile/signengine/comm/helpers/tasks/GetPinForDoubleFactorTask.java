/*
 * Asks the server, off the main thread, for the double-factor PIN of one pending signature on a
 * document and reports the result to a GetPinForDocumentCallBack. The constructor captures the
 * context, the credentials, the document's internal id and the pending signature. doInBackground
 * builds a GetPinForDoubleFactorRequest from these values, and onPostExecute maps the response
 * code to one of three callback methods, each of which receives the stored document id.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.comm.helpers.callbacks.GetPinForDocumentCallBack;
import com.mobile.signengine.comm.helpers.requests.GetPinForDoubleFactorRequest;
import com.mobile.signengine.comm.helpers.responses.GetPinForDoubleFactorResponse;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.SignEngineCredentials;

/**
 * Tarea asíncrona que solicita al servidor el PIN de doble factor para un documento
 */
public class GetPinForDoubleFactorTask extends AsyncTask<SignEngineCredentials, Void, GetPinForDoubleFactorResponse>
{
  private Context context;
  private GetPinForDocumentCallBack callback;
  private SignEngineCredentials credentials;
  /**
   * Only the int id is kept, read once in the constructor, so later changes to the Document object
   * do not reach the request or the callbacks.
   */
  private final int documentId;
  private final FirmaPendiente firma;

  /**
   * Constructor de la clase
   */
  public GetPinForDoubleFactorTask(Context context, GetPinForDocumentCallBack callback, SignEngineCredentials credentials,
                                   Document documentId, FirmaPendiente firmaPendiente)
  {
    this.context = context;
    this.callback = callback;
    this.credentials = credentials;
    this.documentId = documentId.getIdInt();
    this.firma = firmaPendiente;
  }

  /**
   * Realiza la petición del PIN en segundo plano
   */
  @Override
  protected GetPinForDoubleFactorResponse doInBackground(SignEngineCredentials... signEngineCredentials)
  {
    GetPinForDoubleFactorResponse result = new GetPinForDoubleFactorResponse(-400);
    result = new GetPinForDoubleFactorRequest(context, documentId, this.firma).getPinForDocument(credentials);
    return result;
  }

  /**
   * Procesa la respuesta obtenida en doInBackground
   */
  @Override
  protected void onPostExecute(GetPinForDoubleFactorResponse result)
  {
    // Code 0 goes to onPinRequestedOk and -700 goes to onPinRequestedNetworkError. Every other
    // code goes to onPinRequestedError together with the response message.
    switch (result.getCode())
    {
      case 0:
        callback.onPinRequestedOk(documentId);
        break;
      case -700:
        callback.onPinRequestedNetworkError(documentId);
        break;
      default:
        callback.onPinRequestedError(documentId, result.getMessage());
        break;
    }
  }
}
