package com.mobile.signengine.comm;

import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.comm.helpers.callbacks.DownloadDocumentCallback;
import com.mobile.signengine.comm.helpers.callbacks.DownloadTemplatesCallback;
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentTypesCallback;
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentsByIdsCallback;
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentsCallback;
import com.mobile.signengine.comm.helpers.callbacks.GetTemplatesCallback;
import com.mobile.signengine.comm.helpers.tasks.DownloadFileSOAPTask;
import com.mobile.signengine.comm.helpers.tasks.DownloadFileTask;
import com.mobile.signengine.comm.helpers.tasks.DownloadTemplatesSOAPTask;
import com.mobile.signengine.comm.helpers.tasks.DownloadTemplatesTask;
import com.mobile.signengine.comm.helpers.tasks.GetDocumentTypesTask;
import com.mobile.signengine.comm.helpers.tasks.GetDocumentsByIdsTask;
import com.mobile.signengine.comm.helpers.tasks.GetDocumentsTask;
import com.mobile.signengine.comm.helpers.tasks.GetTemplatesTask;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.RespuestaClausula;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.DecryptTask;
import com.mobile.signengine.model.helpers.databasehelpers.DataBaseHelper;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.FirmaOfflineBdHelper;
import com.mobile.signengine.model.helpers.databasehelpers.PendingSignaturesBDHelper;
import com.mobile.signengine.model.helpers.databasehelpers.RespuestaClausulaBdHelper;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.SignEnginePreferences;

import java.util.ArrayList;

/**
 * Entry point of the sign engine: starts its server calls and downloads, and reads what waits
 * for synchronisation from its database.
 */
public class SignEngineService {

	public enum CriterioOrdenacionActivo { titulo1, titulo2, nombreFichero, fechaCreacion, descargado }

	public enum OrdenActivo { ascendente, descendente }

	public static void getDocumentTypes(Context context, GetDocumentTypesCallback callback, SignEngineCredentials credentials) {
		new GetDocumentTypesTask(context, callback, credentials).execute(credentials);
	}

	public static void getTemplates(Context context, GetTemplatesCallback callback, SignEngineCredentials credentials) {
		new GetTemplatesTask(context, callback, credentials).execute(credentials);
	}

	public static void getDocuments(Context context, GetDocumentsCallback callback, SignEngineCredentials credentials, boolean showProgress) {
		new GetDocumentsTask(context, callback, credentials, showProgress).execute(credentials);
	}

	public static void getDocumentsByIds(Context context, GetDocumentsByIdsCallback callback, SignEngineCredentials credentials, ArrayList<Integer> ids, boolean showProgress) {
		new GetDocumentsByIdsTask(context, callback, credentials, ids, showProgress).execute(credentials);
	}

	/** Downloads the templates, through SOAP when the company's general data asks for it. */
	public static void DownloadTemplates(Context context, DownloadTemplatesCallback callback, SignEngineCredentials credentials, boolean showProgress) {
		if (isSoapDownload()) {
			new DownloadTemplatesSOAPTask(context, credentials).downloadTemplates(callback, showProgress);
		} else {
			new DownloadTemplatesTask(context, credentials).downloadTemplates(callback, showProgress);
		}
	}

	/** Downloads a document's file, through SOAP when the company's general data asks for it. */
	public static void DownloadFile(Context context, DownloadDocumentCallback callback, int idDocument, boolean showProgress) {
		if (isSoapDownload()) {
			new DownloadFileSOAPTask(context).downloadFile(callback, idDocument, 0, showProgress);
		} else {
			new DownloadFileTask(context, callback, idDocument, showProgress).execute();
		}
	}

	private static boolean isSoapDownload() {
		GeneralData generalData = SignEnginePreferences.getGeneralData();
		return generalData != null && Boolean.TRUE.equals(generalData.getDescargaSOAP());
	}

	public static Document getDocById(Context context, int id) {
		return DocumentsBdHelper.getDocumentoPorId(context, id);
	}

	public static void DecryptDocument(Context context, Document document, DecryptTask.DecryptTaskCallback callback) {
		new DecryptTask(context).decrypt(document, callback);
	}

	/** Decrypts the file at the path and returns the path of the decrypted copy. */
	public static String decrypt(String path, GeneralData generalData, int id) throws Exception {
		return FilesManager.decrypt(path, generalData, id);
	}

	public static ArrayList<Document> getSyncPendingDocuments(Context context) {
		ArrayList<Document> documents = new ArrayList<>();
		Cursor cursor = DocumentsBdHelper.getSyncPendingDocumentsCursorFromBD(context);
		if (cursor == null) return documents;
		try {
			while (cursor.moveToNext()) {
				Document document = DocumentsBdHelper.makeDocFromCursor(cursor);
				document.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, document.getIdInt()));
				document.setListaFirmasOffline(FirmaOfflineBdHelper.getFirmasOfflineFromBd(context, document.getIdInt()));
				documents.add(document);
			}
		} finally {
			cursor.close();
		}
		return documents;
	}

	public static ArrayList<RespuestaClausula> getSyncPendingClauses(Context context) {
		return RespuestaClausulaBdHelper.getRespuestasClausulasListas(context);
	}

	/** Empties the engine's database and its folder of files. */
	public static void resetPersistence(Context context) {
		DataBaseHelper.getInstance(context).resetDB(context);
		FilesManager.deleteRoot();
	}
}
