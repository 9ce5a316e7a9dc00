/*
 * Parses a reply into code and message and, on code 0, into one TipoDocumento for each child of
 * the nested object taken through u(...). Codes 401 and 510 both end as 401. Other codes get an
 * exception built from the message. An error while building the list sets -800 and keeps whatever
 * entries were already added.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;
import com.mobile.signengine.model.TipoDocumento;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class GetDocumentTypesResponse extends Response
{

  /**
   * Stays null until a code-0 reply is parsed, so getDocumentTypes returns null for error
   * responses and for ones made with the int constructor.
   */
  private ArrayList documentTypes;

  public GetDocumentTypesResponse()
  {
    super();
  }

  public GetDocumentTypesResponse(int code)
  {
    this.code = code;
  }

  public ArrayList<TipoDocumento> getDocumentTypes()
  {
    return documentTypes;
  }

  @Override
  public void processResponseObject(SoapObject so)
  {
    try
    {
      if (so.getPropertyCount() == 0)
      {
        return;
      }
      try
      {
        String sCode = so.t(
          Application.GBF("")).toString();
        code = Integer.parseInt(sCode);
      }
      catch (Exception e)
      {
        // -3 falls to the default branch below, so an exception is created from the message.
        code = -3;
      }
      try
      {
        message = String.valueOf(so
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
      switch (code)
      {
        case 0 :
          // read all document types.
          documentTypes = new ArrayList<TipoDocumento>();
          // With three children where the second one fails in TipoDocumento, the list keeps one
          // entry and the outer catch turns code 0 into -800.
          SoapObject oRet = (SoapObject) so.u(
            Application.GBF(""));
          for (int i = 0; i < oRet.getPropertyCount(); i++)
          {
            SoapObject oDocType = (SoapObject) oRet
              .getProperty(i);
            TipoDocumento dt = new TipoDocumento(oDocType);
            documentTypes.add(dt);
          }

          break;
        case 401:
        case 510:
          this.code = 401;
          break;
        default :
          exception = new Exception(message);
      }
    }
    catch (Exception e)
    {
      this.code = -800;
      exception = e;
    }
  }

}
