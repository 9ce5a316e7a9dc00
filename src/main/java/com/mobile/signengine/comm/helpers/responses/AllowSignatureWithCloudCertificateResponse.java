/*
 * Turns a SOAP reply into the inherited code, message and exception fields, reading them from a
 * nested SoapObject taken through u(...) rather than from the top-level object. The int
 * constructor makes a response that carries a fixed code without parsing anything.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class AllowSignatureWithCloudCertificateResponse extends Response
  implements Serializable
{
  public AllowSignatureWithCloudCertificateResponse()
  {
  }

  @Override
  public void processResponseObject(SoapObject so)
  {
    try
    {
      // An empty reply returns at once, leaving code at whatever the constructor gave it.
      if (so.getPropertyCount() == 0)
      {
        return;
      }
      SoapObject oRet = (SoapObject) so.u(
        Application.GBF(""));
      try
      {
        String sCode = oRet.t(
          Application.GBF("")).toString();
        code = Integer.parseInt(sCode);
      }
      catch (Exception e)
      {
        // A missing or non-numeric code becomes -3, which the check below then treats as a
        // failure.
        code = -3;
      }
      try
      {
        message = String.valueOf(oRet
          .t(Application.GBF("")));
      }
      catch (Exception e)
      {
        message = "";
      }
      if (message.equals(Application.GBF("")))
      {
        message = "";
      }
      // Any nonzero code, including the -3 above, gets an exception whose text is the message.
      if (code != 0)
      {
        exception = new Exception(message);
      }
    }
    catch (Exception e)
    {
      // Reached when the nested value cannot be cast to SoapObject, or when oRet is null and the
      // code block's -3 is then followed by a throw from the code check.
      this.code = -800;
      exception = e;
    }
  }

  public AllowSignatureWithCloudCertificateResponse(int code)
  {
    this.code = code;
  }

}
