/*
 * Reads a flat SOAP reply into code and message and, on code 0, into a corporate colour, logo
 * bytes, two flags and a UtilsDocument built from the same SoapObject. Codes 401 and 510 both end
 * as 401. Any other code keeps its value and gets an exception carrying the message. Optional
 * fields that fail to read fall back to null or false, while a failure in the colour or the
 * document aborts with code -1.
 */
package com.mobile.signengine.comm.helpers.responses;

import android.util.Base64;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;
import com.mobile.signengine.model.outsiders.UtilsDocument;

import org.ksoap2.serialization.SoapObject;

public class GetDocumentForOutsiderResponse extends Response
{

  public String colorCorporativo;
  public byte[] imagenLogo;
  public boolean descargaSOAP;
  public boolean tieneLocalizacion;
  public UtilsDocument documento;

  public GetDocumentForOutsiderResponse()
  {
    super();
  }

  public GetDocumentForOutsiderResponse(int code)
  {
    this.code = code;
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
        // -3 then reaches the default branch, which replaces this exception with one built from
        // the message.
        code = -3;
        exception = e;
      }
      try
      {
        message = String.valueOf(so
          .t(Application.GBF("")));

      }
      catch (Exception e)
      {
        // A failed message read also forces -3, even when a valid code was parsed just before.
        code = -3;
        exception = e;
      }
      if (message.equals(Application.GBF("")))
      {
        message = "";
      }
      switch (code)
      {
        case 0 :
          // Not wrapped in its own try, so an exception here jumps to the outer catch with code
          // -1; a null value becomes the text "null" through String.valueOf.
          colorCorporativo = String.valueOf(so.t(
            Application.GBF("")));
          try
          {
            imagenLogo = Base64.decode(
              String.valueOf(so.t(Application.GBF(""))),
              Base64.DEFAULT);
          }
          catch (Exception e)
          {
            imagenLogo = null;
          }
          try
          {
            // Boolean.valueOf gives true only for the text "true" in any letter case, so "1" or
            // "yes" yields false, and a null value fails on toString and falls back to false.
            descargaSOAP = Boolean.valueOf(so.t(
              Application.GBF(""))
              .toString());
          }
          catch (Exception e)
          {
            descargaSOAP = false;
          }
          try
          {
            tieneLocalizacion = Boolean.valueOf(so.t(
              Application.GBF(""))
              .toString());
          }
          catch (Exception e)
          {
            tieneLocalizacion = false;
          }
          // If this constructor throws, the outer catch sets -1, but the colour, logo and flags
          // assigned above stay filled.
          documento = new UtilsDocument(so);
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
      this.code = -1;
      exception = e;
    }
  }
}
