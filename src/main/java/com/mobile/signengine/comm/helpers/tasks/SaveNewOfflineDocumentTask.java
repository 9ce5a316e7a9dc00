/*
 * Stores a document created offline as a local document pending signature, together with its
 * encrypted file and any tags chosen for it, and reports the local id or an error to a
 * SaveNewOfflineDocumentCallback. The two constructors fill the same fields: one takes the titles,
 * copy e-mail and flow as separate values, the other reads them from a NativeDocumentInfo.
 * doInBackground copies the source file to the temporary directory, encrypts that copy, writes the
 * Document row, copies the encrypted file to the document's paths, deletes the intermediate file
 * and saves the tags. It returns the local id on success or -1 on a caught failure, and
 * onPostExecute chooses the callback from that value.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.callbacks.SaveNewOfflineDocumentCallback;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.NativeDocumentInfo;
import com.mobile.signengine.model.TagFirma;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentTagsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.SignEnginePreferences;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.NoSuchPaddingException;

/**
 * Tarea asíncrona que se encarga de salvar en la BD interna un documento generado en modo offline
 */
public class SaveNewOfflineDocumentTask extends AsyncTask<Void, Integer, Integer>
{
  private static final String EMPTY = "";
  private final String label = Application.GBF("");
  private final File file;
  private final Integer documentId;
  private final String title1;
  private final String title2;
  private final String copyEmail;
  private final Document.FlujoFirma signFlow;
  /**
   * Both raw lists are filled by the constructors with FirmaPendiente and TagFirma lists, and they
   * are handed as they are to the Document setter and to the tag helper.
   */
  private final ArrayList pendingSignatures;
  private final String uniqueId;
  private final SaveNewOfflineDocumentCallback callback;
  private final Activity activity;
  private final ArrayList tags;

  public SaveNewOfflineDocumentTask(Activity activity, SaveNewOfflineDocumentCallback callback, Integer localDocId,
                                    File originalFile, ArrayList<FirmaPendiente> pendingSignatures,
                                    ArrayList<TagFirma> labels, String title1, String title2, String copyEmail, Document.FlujoFirma signFlow,
                                    String uniqueId)
  {
    this.callback = callback;
    this.activity = activity;
    documentId = localDocId;
    file = originalFile;
    this.pendingSignatures = pendingSignatures;
    this.tags = labels;
    this.title1 = title1;
    this.title2 = title2;
    this.copyEmail = copyEmail;
    this.signFlow = signFlow;
    this.uniqueId = uniqueId;
  }

  @Override
  protected Integer doInBackground(Void... params)
  {
    GeneralData generalData = SignEnginePreferences.getGeneralData();
    Document document;
    String docFilePath;
    File encryptedFile;
    try
    {
      //Guardo el documento sin encriptar en el directorio temporal para poder encriptarlo
      final String destinoTemporales = FilesManager.getPathTemporales();
      // This runs before createTempFile, which throws an IOException if the temporary directory
      // does not exist; that exception ends the task with -1.
      FilesManager.comprobarRutas();
      final File temp = new File(destinoTemporales);
      // The temp file name is prefixed with the document id, so id 1234 gives 1234, then random
      // digits, then .tmp, since a null suffix means .tmp.
      File tempFile = File.createTempFile(String.valueOf(documentId), null, temp);
      FilesManager.copy(file, tempFile);

      //Encripto la copia temporal
      encryptedFile = FilesManager.encrypt(tempFile.getPath(), generalData, documentId);

      //Cargo los datos del documento
      document = new Document();
      document.setEstado(Document.ESTADO_PENDIENTE_FIRMA);
      String fileName = file.getName();
      // A name starting with the GBF prefix loses its first 14 characters for display. The real
      // name set below always keeps the full original name.
      if(fileName.startsWith(Application.GBF("")))
      {
        fileName = fileName.substring(14);
      }
      document.setFileDisplayName(fileName);
      document.setFlujoFirma(signFlow);
      document.setGeneradoOffline(true);
      // Offline documents have no document type or source template, both marked -1. They start at
      // signature 0, and the signature count is the number of pending entries.
      document.setIdTipoDocumento(-1);
      document.setTipoDocumento(Application.GBF(""));
      document.setNumFirmaActual(0);
      document.setIdPlantillaOrigen(-1);
      document.setFileDisplayName(fileName);
      document.setIdExterno(EMPTY);
      document.setIdTransaccion(EMPTY);
      document.setTitulo1(title1);
      document.setTitulo2(title2);
      document.setMailDestino(copyEmail);
      document.setTieneFirmasOnline(false);
      // The same local id serves as both the internal and the local id until a sync replaces the
      // internal id.
      document.setIdInt(documentId);
      document.setLocalIdInt(documentId);
      document.setLeerCompleto(false);
      document.setNumFirmas(pendingSignatures.size());
      document.setListaFirmasPendientes(pendingSignatures);
      document.setIdUnico(uniqueId);
      document.setFileRealName(file.getName());
      document.setRequiereDobleAutenticacion(false);
      document.setEngine(SignEnginePreferences.getGeneralData().getEngine());

      ArrayList<Document> docs = new ArrayList<>();
      docs.add(document);
      DocumentsBdHelper.updateDocsOnBD(activity, docs, false, null);

      docFilePath = document.getFilePath(activity);
      FilesManager.copy(encryptedFile, new File(docFilePath.replace(Application.GBF(""), Application.GBF(""))));

      //Lo vuelvo a copiar al destino definitivo
      try {
        String pathOriginal = document.getFileOriginalPath();
        FilesManager.copy(encryptedFile, new File(pathOriginal));
      }catch(Exception e){}


      //Borro el fichero encriptado intermedio
      FilesManager.delete(encryptedFile);

      //Guardo las etiquetas que se hayan podido marcar
      final Boolean saveLabels = tags.size() > 0 ? DocumentTagsBdHelper.updateData(activity, tags, documentId) : true;

      //Si no he podido salvar los labels del documento, borro el documento
      if(!saveLabels)
      {
        // If the tags could not be stored, the document's file at its final path is deleted and
        // the task reports -1.
        FilesManager.delete(docFilePath);
        return -1;
      }

    } catch (IOException e)
    {
      return -1;

    } catch (NoSuchAlgorithmException e)
    {
      return -1;

    } catch (NoSuchPaddingException e)
    {
      return -1;

    } catch (InvalidKeyException e)
    {
      return -1;
    }
    return documentId;
  }

  @Override
  protected void onPostExecute(Integer documentId)
  {
    // Only a positive id counts as success, so an id of 0 as well as -1 reaches the error
    // callback, which receives an empty message.
    if(documentId > 0)
    {
      callback.onSaveNewOfflineDocumentOk(documentId);
    }
    else
    {
      callback.onSaveNewOfflineDocumentError("");
    }
  }

  /**
   * Fills the same fields as the other constructor, taking the titles, copy e-mail and signature
   * flow from docInfo, which therefore must not be null.
   */
  public SaveNewOfflineDocumentTask(Activity activity, File fileOriginal, Integer localDocId, String uniqueId, NativeDocumentInfo docInfo,
                                    ArrayList<FirmaPendiente> pendingSignatures, ArrayList<TagFirma> tags, SaveNewOfflineDocumentCallback callback)
  {
    /** Constructor de la clase */
    this.callback = callback;
    this.activity = activity;
    documentId = localDocId;
    file = fileOriginal;
    this.pendingSignatures = pendingSignatures;
    this.tags = tags;
    this.title1 = docInfo.getTitulo1();
    this.title2 = docInfo.getTitulo2();
    this.copyEmail = docInfo.getEmailCopia();
    this.signFlow = docInfo.getFlujoFirma();
    this.uniqueId = uniqueId;
  }
}
