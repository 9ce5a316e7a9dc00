/*
 * Reads a flat reply with a company's endpoints for outsiders into three string fields that both
 * constructors start as empty strings. On code 0 it fills endPointSynDevices and
 * endPointFirmaElectronica, and endPointFirma is left empty by this parser. Codes 401 and 510 end
 * as 401, and other codes get an exception from the message.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;

import org.ksoap2.serialization.SoapObject;

public class GetEndPointsEmpresaForOutsidersResponse extends Response
{
  /**
   * Code values this class assigns or compares: parse failures use the literal -3, equal to
   * CODIGO_ERROR_CALL, and the outer catch uses CODIGO_ERROR_INICIAL.
   */
  public static final int CODIGO_OK = 0;
  public static final int CODIGO_ERROR_VALIDACION = 401;
  public static final int CODIGO_ERROR_CALL = -3;
  public static final int CODIGO_ERROR_INICIAL = -1;

  public String endPointFirma;
  public String endPointSynDevices;
  public String endPointFirmaElectronica;

  public GetEndPointsEmpresaForOutsidersResponse(int code)
  {
    super();
    endPointFirma = "";
    endPointSynDevices = "";
    endPointFirmaElectronica = "";
    this.code = code;
  }

  public GetEndPointsEmpresaForOutsidersResponse()
  {
    super();
    endPointFirma = "";
    endPointSynDevices = "";
    endPointFirmaElectronica = "";
  }

  @Override
  public void processResponseObject(SoapObject So)
  {
    try
    {
      if (So.getPropertyCount() == 0)
      {
        return;
      }

      try
      {
        String sCode = So.t(
          Application.GBF("")).toString();
        code = Integer.parseInt(sCode);
      }
      catch (Exception e)
      {
        code = -3;
        exception = e;
      }
      try
      {
        message = String.valueOf(So
          .t(Application.GBF("")));

      }
      catch (Exception e)
      {
        // A failed message read forces -3 even after a valid code, so the default branch replaces
        // this exception with one built from the message.
        code = -3;
        exception = e;
      }
      if (message.equals(Application.GBF("")))
      {
        message = "";
      }
      switch (code)
      {
        case CODIGO_OK :
          // Not guarded; if the second read throws, endPointSynDevices is already set,
          // endPointFirmaElectronica stays empty and the code becomes -1.
          endPointSynDevices = String.valueOf(So.t(
            Application.GBF("")));
          endPointFirmaElectronica = String.valueOf(So.t(
            Application.GBF("")));
          break;
        case CODIGO_ERROR_VALIDACION :
        case 510 :
          code = CODIGO_ERROR_VALIDACION;
          break;
        default :
          exception = new Exception(message);
      }
    }
    catch (Exception e)
    {
      // Also covers an empty-check on a null reply object, since So is dereferenced inside this
      // try.
      code = CODIGO_ERROR_INICIAL;
      exception = e;
    }
  }
}
