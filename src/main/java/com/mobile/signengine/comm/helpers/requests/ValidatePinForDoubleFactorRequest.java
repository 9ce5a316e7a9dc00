/*
 * Sends a PIN for one pending signature on a document to a SOAP service and returns the parsed
 * result as a ValidatePinForDoubleFactorResponse. The constructor keeps the context, document,
 * pending signature and PIN. validatePinForDocument adds the caller's credentials to them and
 * builds a WSRequest against the sync-devices endpoint from SignEnginePreferences. It then returns
 * -700 when there is no network, or makes the call and lets the response object parse the reply.
 * Any exception during the call or the parsing gives code -500, with the exception kept.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.ValidatePinForDoubleFactorResponse;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

public class ValidatePinForDoubleFactorRequest extends Request
{
  private Context context = null;
  private final String blankValue = Application.GBF("");
  /**
   * Eight names, handed to WSRequest next to the eight-element paramValues array in
   * validatePinForDocument, so adding, removing or moving one entry needs the same change in both
   * arrays.
   */
  private final String[] paramNames =
    { Application.GBF(""), Application.GBF(""),
      Application.GBF(""),
      Application.GBF(""), Application.GBF(""),
      Application.GBF(""),
      Application.GBF(""), Application.GBF("") };
  private Document doc;
  private final FirmaPendiente firma;
  private final String pin;

  public ValidatePinForDoubleFactorRequest(Context c, Document doc,
    FirmaPendiente firma, String pin)
  {
    context = c;
    this.doc = doc;
    this.firma = firma;
    this.pin = pin;
    // tertiaryText is inherited from Request and becomes the third argument of the WSRequest built
    // in validatePinForDocument.
    this.tertiaryText = Application.GBF("");
  }

  /**
   * credentials, doc and firma are dereferenced outside the try block, so a null in any of them
   * throws instead of producing an error response; otherwise the code is -700 offline, -500 on any
   * exception, or whatever processResponseObject set.
   */
  public ValidatePinForDoubleFactorResponse validatePinForDocument(
    SignEngineCredentials credentials)
  {
    ValidatePinForDoubleFactorResponse response = new ValidatePinForDoubleFactorResponse();
    // In order: company, user, encrypted password, a GBF value, an empty string, the document's
    // int id, the PIN and the pending signature's order.
    Object[] paramValues =
      { credentials.getCompany(), credentials.getUser(),
        credentials.getEncryptedPassword(),
        Application.GBF(""), "",
        doc.getIdInt(), pin, firma.getOrden() };
    // quaternaryText is inherited and is not assigned in this class.
    WSRequest request = new WSRequest(this.quaternaryText,
      SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(),
      this.tertiaryText, Application.GBF(""),
      this.paramNames, paramValues, context);
    // The request object is built before this check, but call() is only reached when a network is
    // reported.
    if (!SystemUtils.Companion.isNetworkConnected(context))
    {
      response = new ValidatePinForDoubleFactorResponse(-700);
    }
    else
    {
      try
      {
        SystemUtils.Companion.logMessage(Application.GBF(""));
        SoapObject soResponse = request.call();
        SystemUtils.Companion.logMessage(Application.GBF(""));
        response.processResponseObject(soResponse);
        SystemUtils.Companion.logMessage(
          (Application.GBF("")) + response.getCode()
            + Application.GBF("") + response.getMessage());
      }
      catch (Exception e)
      {
        // This overrides any code already set by processResponseObject, and the success log line
        // is skipped.
        response.setCode(-500);
        response.setException(e);
      }
    }
    return response;
  }
}
