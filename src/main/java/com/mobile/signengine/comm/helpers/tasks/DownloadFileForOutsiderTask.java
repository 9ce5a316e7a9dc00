package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.mobile.signengine.Application;
import com.mobile.signengine.R;
import com.mobile.signengine.comm.helpers.callbacks.DownloadDocumentForOutsidersCallback;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.outsiders.UtilsDocument;
import com.mobile.signengine.ui.helpers.Dialogger;
import com.mobile.signengine.utilities.FilesManager;
import com.welrotix.utilities.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadFileForOutsiderTask extends AsyncTask<String, Integer, String> {

	private static final String TAG = DownloadFileTask.class.getSimpleName();

	private final Dialogger dialogger;

	private final UtilsDocument document;

	private Context context;

	private String url;

    String downloadPath = "";

	private DownloadDocumentForOutsidersCallback callback;

    private Boolean showProgress;

	//----------------------------------------------------------
	// Constructor
	//----------------------------------------------------------
	/**
	 * Costructor
	 * @param pContext Contexto de la activity que llama a la tarea asíncrona
	 * @param pCallback Callback al invocante
	 * @param pUrl URL del documento
 	 * @param pDocumento Documento a bajar
	 * @param pShowProgress Indica si se muestra el progreso
	 */
	public DownloadFileForOutsiderTask(Context pContext, DownloadDocumentForOutsidersCallback pCallback,
                             String pUrl, UtilsDocument pDocumento, Boolean pShowProgress) {
		context = pContext;
		callback = pCallback;
		url = pUrl;
		document = pDocumento;
        showProgress = pShowProgress;
		dialogger = new Dialogger(context, true);
	}

	//----------------------------------------------------------
	// AsyncTask Business Logic
	//----------------------------------------------------------
	@Override
	protected String doInBackground(final String... urls) {

        OkHttpClient okHttpClient = new OkHttpClient();
		InputStream stream = null;
		FileOutputStream fileOutputStream = null;
		File fileToDownload = null;

		try {

            String fileName = "";
            String pathImg = "";

            SystemUtils.Companion cmp = SystemUtils.Companion;

            fileName = cmp.generateUuid();

            pathImg = FilesManager.getPathOutsiders();

            String auxPathDownload = getDownloadFilePathForExternos();

            // Eliminamos los contenidos existentes en la carpeta
            FilesManager.deleteDirectory(new File(auxPathDownload));

            // Eliminamos la ruta que previamente estaba
            FilesManager.delete(auxPathDownload);

            // Path en donde se almacenará el fichero
            downloadPath = getDownloadFilePathForExternos() + fileName +Application.GBF("");

            String finalUrl = FilesManager.getPathOutsiders();

            finalUrl = url.replace(Application.GBF(""), "");

            Request request = new Request.Builder()
                    .url(finalUrl)
                    .get()
                    .build();

            Call call = okHttpClient.newCall(request);

            cmp.logMessage(Application.GBF(""));

            Response response = null;

            response = call.execute();

            cmp.logMessage(Application.GBF(""));

            fileToDownload = new File(downloadPath);
            fileToDownload.getParentFile().mkdirs();
            fileToDownload.createNewFile();
            fileOutputStream = new FileOutputStream(fileToDownload);

            if (response.code() == 200) {

                stream = response.body().byteStream();
                long contentSize = response.body().contentLength();
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = stream.read(data)) != -1 && ( !FilesManager.stopDownload) ) {
                    total += count;
                    try {
                        this.publishProgress( document.getIdDocumento() , (int) total, (int)contentSize);
                    } catch (Exception e) {
                        String errMsg="";
                        errMsg = e.getMessage();
                    }
                    fileOutputStream.write(data, 0, count);
                }

                if (FilesManager.stopDownload) {
                    // Descarga cancelada: se borra el fichero parcial
                    FilesManager.delete(downloadPath);
                    throw new Exception(context.getString(R.string.errorFicheroNoEncontrado));
                }
                else {

                    cmp.logMessage(Application.GBF("")+downloadPath);

                    return closeAndEncrypt(fileOutputStream, stream, null, downloadPath, null, document);
                }
            }
            else {
                throw new Exception(context.getString(R.string.errorFicheroNoEncontrado));
            }

        } catch (Exception e) {
            return cleanupFailedDownload(fileOutputStream, stream, null, fileToDownload, e.getMessage() != null ? e.getMessage() : e.toString());
        }

	}


	public String getDownloadFilePathForExternos(){

		File directory = context.getDir(Application.GBF(""), Context.MODE_APPEND);

		return directory.getAbsolutePath() + Application.GBF("");
	}

	//----------------------------------------------------------
	// Devuelve el dialogger para que el invocante del AsyncTask
	// pueda obtenerlo.
	//----------------------------------------------------------
	public Dialogger getProgress(){
		return dialogger;
	}

	//----------------------------------------------------------
	// Async Task Pre-Post Proccessing
	//----------------------------------------------------------
	@Override
	protected void onPreExecute() {
        if (showProgress)
		    dialogger.showProgressBar(document.getNombre());
	}

    /**
     * Close all streams and encrypt results
     *
     * @param fileOutputStream Stream to save downloaded file
     * @param stream Stream to read downloaded file
     * @param u Database, not used
     * @param localPath Path of the downloaded file
     * @param contenttype Data passed to the encryption
     * @param documento Downloaded document
     * @return Empty string
     */
    private String closeAndEncrypt(FileOutputStream fileOutputStream, InputStream stream, SQLiteDatabase u, String localPath, GeneralData contenttype, UtilsDocument documento) {
        try{
            fileOutputStream.close();
            stream.close();

        } catch (final Exception e) {
            SystemUtils.Companion.logError(Application.GBF(""), e);
            callback.onDownloadDocumentProgressError(e.getMessage());
        }

        try {

            documento.setDownloadedPath(localPath);

            FilesManager.encrypt(localPath,contenttype, documento.getIdDocumento().intValue());

        } catch (IOException ex) {

            callback.onDownloadDocumentProgressError(ex.getMessage());
        } catch (NoSuchAlgorithmException ex){

            callback.onDownloadDocumentProgressError(ex.getMessage());
        } catch (NoSuchPaddingException ex){

            callback.onDownloadDocumentProgressError(ex.getMessage());
        } catch (InvalidKeyException ex){

            callback.onDownloadDocumentProgressError(ex.getMessage());
        }


        return "";
    }

    /**
     * Close streams and delete temps file
     *
     * @param fileOutputStream Stream to save downloaded file
     * @param stream Stream to read downloaded file
     * @param u Database, not used
     * @param fileToDownload File to delete
     * @param message Message to show if fail
     * @return The given message
     */
    private String cleanupFailedDownload(FileOutputStream fileOutputStream, InputStream stream, SQLiteDatabase u, File fileToDownload, String message){
        try{
            fileOutputStream.close();
        }
        catch(Exception e){
        }
        try{
            stream.close();
        }
        catch(Exception e){
        }

        try {
            if (fileToDownload.exists())
                fileToDownload.delete();
        }
        catch (Exception e){
        }
        return message;
    }

	@Override
	protected void onProgressUpdate(final Integer... values) {
		super.onProgressUpdate(values);
		callback.onDownloadDocumentProgressUpdate(document, values[1], values[2]);
		if (showProgress) {
            dialogger.showProgressBar(document.getNombre(), "", values[1].intValue());
            dialogger.showProgressBarValue(values[2].intValue());
        }
	}

	@Override
	protected void onPostExecute(final String result) {
		if (showProgress)
			dialogger.hideProgress();
		if (result != null && !result.equals("")) {
			this.callback.onDownloadDocumentProgressError(result);
		}
		else{
			this.callback.onDownloadDocumentProgressCompleted(document, downloadPath);
		}
	}
}
