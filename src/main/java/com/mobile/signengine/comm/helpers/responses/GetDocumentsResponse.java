/*
 * Same parsing as the by-ids reply: codes 200 and 201 mean success and become 0, and every child
 * of the nested object from u(...) is read as a Document. The clauses and the template derived
 * from the first clause of each document are gathered into separate lists. A failing document is
 * logged and skipped. Codes 401, 510 and 801 end as 401, and other codes carry an exception from
 * the message.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;
import com.mobile.signengine.model.Adjunto;
import com.mobile.signengine.model.Clausula;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.Plantilla;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class GetDocumentsResponse extends Response
{

  /**
   * Null until a 200 or 201 reply is parsed; after that attachments is an empty list, because this
   * parser never fills it.
   */
  private ArrayList documents;
  private ArrayList clauses;
  private ArrayList templates;
  private ArrayList attachments;

  public GetDocumentsResponse(int code)
  {
    this.code = code;
  }

  public ArrayList<Adjunto> getAdjuntos()
  {
    return attachments;
  }

  public ArrayList<Clausula> getClausulas()
  {
    return clauses;
  }

  public ArrayList<Document> getDocumentos()
  {
    return documents;
  }

  public ArrayList<Plantilla> getPlantillas()
  {
    return templates;
  }

  public GetDocumentsResponse()
  {
    super();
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
        // -3 reaches the default branch, which builds an exception from the message.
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
        case 200 :
        case 201 :
          // Callers see 0 for success whether the server sent 200 or 201.
          code = 0;
          // read all documents.
          documents = new ArrayList<Document>();
          clauses = new ArrayList<Clausula>();
          templates = new ArrayList<Plantilla>();
          attachments = new ArrayList<Adjunto>();
          SoapObject oRet = (SoapObject) so.u(
            Application.GBF(""));
          for (int i = 0; i < oRet.getPropertyCount(); i++)
          {
            SoapObject oDoc = (SoapObject) oRet
              .getProperty(i);
            // Per-document try: a throw from Document, Clausula, Plantilla or parseInt only logs
            // and skips this entry.
            try
            {
              Document doc = new Document(oDoc);
              ArrayList<Clausula> tempClauses = Clausula
                .getClausulasDocumento(oDoc,
                  doc.getIdInt());
              if (tempClauses.size() > 0)
              {
                // Template id from the first clause only; with document id 7, nombre is a GBF
                // prefix followed by "7", and fileName is the id plus a GBF suffix.
                String idPlantilla = tempClauses.get(0)
                  .getIdPlantilla();
                String nombre = Application.GBF("")
                  + doc.getIdInt();
                String fileName = idPlantilla
                  + Application.GBF("");
                Plantilla plantilla = new Plantilla(
                  idPlantilla, nombre, fileName,
                  doc.getTipoDocumento(), 0L, true,
                  true);
                // Added before parseInt runs, so a non-numeric id leaves these clauses and the
                // template listed without their document.
                clauses.addAll(tempClauses);
                templates.add(plantilla);
                doc.setIdPlantillaOrigen(Integer
                  .parseInt(idPlantilla));
              }
              ArrayList<FirmaPendiente> tempFirmas = doc
                .getListaFirmasPendientes();
              // Both branches add the document once; a non-empty pending-signature list is first
              // passed back through setListaFirmasPendientes.
              if (tempFirmas.size() != 0)
              {  
                 doc.setListaFirmasPendientes(tempFirmas);
                 documents.add(doc);
              } else
              {
                documents.add(doc);
              }
              
            }
            catch (Exception e)
            {
              SystemUtils.Companion.logError(
                Application.GBF(""), e);
            }
          }
          break;
        case 401:
        case 510:
          this.code = 401;
          break;
        case 801:
          this.code = 401;
          break;
        default :
          exception = new Exception(message);
          break;
      }
    }
    catch (Exception e)
    {
      // Reached when the value from u(...) cannot be used as a SoapObject; entries added before
      // that stay in the lists.
      this.code = -800;
      exception = e;
    }
  }
}
