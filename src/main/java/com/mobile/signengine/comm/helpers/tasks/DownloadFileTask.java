/*
 * Downloads one document's file over HTTP on a background thread and saves it under a new
 * UUID-based name. A database transaction for the new document row stays open until every byte is
 * written, and is committed only then. doInBackground streams the body in 1024-byte chunks and
 * publishes (document id, bytes so far, content length); onProgressUpdate forwards these to the
 * callback and can drive a progress bar. On success finishDownload closes the streams, encrypts
 * the file, copies it for unsigned documents and updates the row. Failure paths return through
 * cleanupAfterError, which deletes the partial file. onPostExecute treats a non-empty returned
 * string as an error message and otherwise reports completion.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.mobile.signengine.R;
import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.callbacks.DownloadDocumentCallback;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.helpers.databasehelpers.DataBaseHelper;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.ui.helpers.Dialogger;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.welrotix.utilities.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.NoSuchPaddingException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The String result is an error message, where empty means success; the Integer progress values
 * are document id, bytes read and total length, in that order.
 */
public class DownloadFileTask extends AsyncTask<String, Integer, String> {
    private static final String EMPTY_STRING = "";

    private Context context;
    private final Document document;
    private DownloadDocumentCallback callback;
    /**
     * Handed back unchanged to onDownloadDocumentProgressCompleted; it is 0 when the four-argument
     * constructor is used.
     */
    private final int index;
    private final int documentId;
    private String requestUrl;
    private final Dialogger progress;
    private final Boolean showProgress;
    /**
     * Set in onPostExecute so that a progress update arriving afterwards hides the bar instead of
     * showing it again.
     */
    private boolean finished;

    public DownloadFileTask(Context context, DownloadDocumentCallback callback, int documentId, Boolean showProgress) {
        // Starts empty so that if building the URL throws, requestUrl is empty rather than null,
        // and the failure surfaces in doInBackground when the request is built.
        requestUrl = EMPTY_STRING;

        this.context = context;
        this.callback = callback;
        // This copy is read only for the display name in onProgressUpdate; doInBackground loads
        // its own instance.
        this.document = DocumentsBdHelper.getDocumentoPorId(context, documentId);
        this.showProgress = showProgress;
        this.progress = new Dialogger(context);
        this.documentId = documentId;
        this.index = 0;

        try {
            this.requestUrl = FilesManager.getDocumentRequestURL(documentId, context);
        } catch (UnsupportedEncodingException ignore) {
            // Unsupported encoding is unlikely to occur
        }
    }

    @Override
    protected String doInBackground(String... aurl) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File pdfFile = null;

        GeneralData generalData;
        Document document;
        String file_path;

        SQLiteDatabase db = null;
        String uuid;

        try {
            SystemUtils.Companion.logEmpty();

            uuid = SystemUtils.Companion.generateUuid();

            generalData = SignEnginePreferences.getGeneralData();
            // A fresh instance is loaded here, and finishDownload saves it with the file name set
            // just below.
            document = DocumentsBdHelper.getDocumentoPorId(context, documentId);
            // Each run gets a new UUID, so the path from getFilePath is new for every download
            // attempt.
            document.setFileRealName(uuid + Application.GBF(""));
            file_path = document.getFilePath(context);

            //Guardamos el documento en bbdd
            //Toma la referencia a la bbdd con una transaccion para pobder hacer Rollback en caso de error
            db = DocumentsBdHelper.getTransactionForNewDoc(context, generalData, document, uuid);
            OkHttpClient client = new OkHttpClient();
            String url = requestUrl.replace(Application.GBF(""), EMPTY_STRING);
            final Request request = new Request.Builder().url(url).get().build();
            Call call = client.newCall(request);

            SystemUtils.Companion.logMessage(Application.GBF(""));
            // Blocks this background thread until the response headers arrive; an unresolvable
            // host throws UnknownHostException, which gets its own no-connection message below.
            final Response response = call.execute();
            SystemUtils.Companion.logMessage(Application.GBF(""));
            SystemUtils.Companion.logMessage(Application.GBF("") + file_path);

            // The file and its parent directories are created before the status code is checked,
            // so a non-200 response still leaves an empty file for cleanupAfterError to delete.
            pdfFile = new File(file_path);
            pdfFile.getParentFile().mkdirs();
            pdfFile.createNewFile();

            outputStream = new FileOutputStream(pdfFile);
            // Only 200 counts as success; any other code, such as 404, ends the transaction
            // without marking it successful, so the new row is rolled back and the not-found
            // message is returned.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                inputStream = response.body().byteStream();
            } else {
                db.endTransaction();
                DataBaseHelper.tryEndTransaction(db);
                return cleanupAfterError(outputStream, inputStream, db, pdfFile, context.getString(R.string.errorFicheroNoEncontrado));
            }

            // contentLength is -1 when the server sends no length, and with -1 onProgressUpdate
            // hides the bar on every update.
            final int totalLength = (int) response.body().contentLength();
            SystemUtils.Companion.logMessage(Application.GBF("") + totalLength);
            final byte data[] = new byte[1024];
            long total = 0;
            int count;
            // A requested stop is honoured even when the stream has just ended
            while ((count = inputStream.read(data)) != -1 || FilesManager.stopDownload) {

                // A stop request deletes the partial file and ends the transaction without
                // success. This check comes before count is used, because count can be -1 when the
                // stream has just ended.
                if (FilesManager.stopDownload) {
                    FilesManager.delete(file_path);
                    db.endTransaction();
                    DataBaseHelper.tryclosedb(db);
                    return cleanupAfterError(outputStream, inputStream, db, pdfFile, context.getString(R.string.errorFicheroNoEncontrado));
                }

                // The total is cumulative: after three full reads of a 5000-byte body it is 3072,
                // and after the fourth and last read it is 4096.
                total += count;
                try {
                    // These three values arrive in onProgressUpdate as progress[0], progress[1]
                    // and progress[2].
                    publishProgress(documentId, (int) total, totalLength);
                } catch (Exception unused) {
                    unused.getMessage();
                }

                outputStream.write(data, 0, count);
            }

            SystemUtils.Companion.logMessage(Application.GBF("") + file_path);
            // The transaction is marked successful only after the last chunk is written, so ending
            // it commits the new row.
            db.setTransactionSuccessful();
            DataBaseHelper.tryEndTransaction(db);
            return finishDownload(outputStream, inputStream, db, file_path, generalData, document);

        } catch (UnknownHostException use) {
            // An unresolvable host ends the transaction uncommitted and reports the localized
            // no-connection message.
            DataBaseHelper.tryEndTransaction(db);
            DataBaseHelper.tryclosedb(db);
            return cleanupAfterError(outputStream, inputStream, db, pdfFile, context.getString(R.string.comm_error_no_connection));
        } catch (Exception e) {
            DataBaseHelper.tryEndTransaction(db);
            DataBaseHelper.tryclosedb(db);
            // Falls back to toString when the message is null, so the error string is not empty
            // and onPostExecute does not report success.
            return cleanupAfterError(outputStream, inputStream, db, pdfFile, e.getMessage() != null ? e.getMessage() : e.toString());
        } finally {
            try {
                // The finally block runs after every return above. If the failure happened before
                // the transaction was obtained, db is null, and the NullPointerException from
                // inTransaction is caught and logged.
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            } catch (Exception e) {
                SystemUtils.Companion.logException(e);
            }

            DataBaseHelper.tryclosedb(db);
        }
    }

    public Dialogger getProgress() {
        return progress;
    }

    /**
     * Same as the four-argument constructor, but it keeps the given index, which onPostExecute
     * passes back with the document id.
     */
    public DownloadFileTask(Context context, DownloadDocumentCallback callback, int documentId, int index, Boolean showProgress) {
        requestUrl = EMPTY_STRING;

        this.context = context;
        this.callback = callback;
        this.document = DocumentsBdHelper.getDocumentoPorId(context, documentId);
        this.showProgress = showProgress;
        this.progress = new Dialogger(context);
        this.documentId = documentId;
        this.index = index;

        try {
            this.requestUrl = FilesManager.getDocumentRequestURL(documentId, context);
        } catch (UnsupportedEncodingException ignore) {
            // Unsupported encoding is unlikely to occur
        }
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        finished = true;
        if (showProgress)
            progress.hideProgress();

        try {
            // Pauses the UI thread for 250 ms before the callback runs; an interrupt is ignored.
            Thread.sleep(250);
        } catch (Exception unused) {
        }

        // A null or empty result both count as success.
        if (errorMessage != null && !errorMessage.equals(EMPTY_STRING)) {
            callback.onDownloadDocumentProgressError(errorMessage);
        } else {
            callback.onDownloadDocumentProgressCompleted(documentId, index);
        }
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        callback.onDownloadDocumentProgressUpdate(documentId, progress[1], progress[2]);
        // The bar shows only while the total length exceeds the bytes read. For a 5000-byte file,
        // 4096 shows 4096/5000; at 5000, or with an unknown length of -1, the bar is hidden.
        if (!finished && progress[2] > progress[1]) {
            if (showProgress) {
                this.progress.showProgressBar(document.getFileDisplayName(), EMPTY_STRING, progress[2]);
                this.progress.showProgressBarValue(progress[1]);
            }
        } else {
            if (showProgress)
                this.progress.hideProgress();
        }
    }

    /**
     * Failures while closing or encrypting are sent straight to the callback. The method still
     * updates the row and returns an empty string, so onPostExecute then also calls the completion
     * callback.
     */
    private String finishDownload(FileOutputStream outputStream, InputStream inputStream, SQLiteDatabase db, String file_path,
                                  GeneralData generalData, Document document) {
        String errorMessage;

        //cerramos los descriptores
        if (showProgress)
            progress.hideProgress();

        try {
            outputStream.close();
            inputStream.close();
        } catch (Exception ex) {
            SystemUtils.Companion.logError(Application.GBF(""), ex);
            callback.onDownloadDocumentProgressError(ex.getMessage());
        }

        try {
            // The copy to the original path is made from file_path after encrypt has run on it,
            // and only for documents that are not signed.
            FilesManager.encrypt(file_path, generalData, document.getIdInt());
            if (!document.getIsFirmado(context)) { //le metemos al documento en local la ruta original
                String pathOriginal = document.getFileOriginalPath();
                FilesManager.copy(new File(file_path), new File(pathOriginal));
            }
        } catch (IOException e) {
            callback.onDownloadDocumentProgressError(e.getMessage());
            if (showProgress)
                this.progress.hideProgress();
        } catch (NoSuchAlgorithmException e) {
            callback.onDownloadDocumentProgressError(e.getMessage());
            if (showProgress)
                this.progress.hideProgress();
        } catch (NoSuchPaddingException e) {
            callback.onDownloadDocumentProgressError(e.getMessage());
            if (showProgress)
                this.progress.hideProgress();
        } catch (InvalidKeyException e) {
            callback.onDownloadDocumentProgressError(e.getMessage());
            if (showProgress)
                this.progress.hideProgress();
        }

        ArrayList<Document> newDocuments = new ArrayList<Document>();
        newDocuments.add(document);
        // Persists the document with the file name chosen in doInBackground.
        DocumentsBdHelper.updateDocsOnBD(context, newDocuments, false, null);
        errorMessage = EMPTY_STRING;

        return errorMessage;
    }

    /**
     * Each step sits in its own try, so a null stream or file (a failure before it was created)
     * cannot stop the remaining steps. The given message is returned unchanged.
     */
    private String cleanupAfterError(FileOutputStream outputStream, InputStream inputStream, SQLiteDatabase db, File pdfFile, String errorMessage) {
        if (showProgress)
            progress.hideProgress();

        try {
            outputStream.close();
        } catch (Exception unused) {
        }
        try {
            inputStream.close();
        } catch (Exception unused) {
        }
        try {
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
        } catch (Exception unused) {
        }

        return errorMessage;
    }

}
