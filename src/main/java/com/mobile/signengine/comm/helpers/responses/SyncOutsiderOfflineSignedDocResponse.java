/*
 * Parses the reply to syncing documents signed by outsiders into a list of Document objects.
 * Success is signaled by code 200, which is rewritten to 0 before the documents are read, so a
 * code of 0 takes the default branch. 401, 510 and 801 become 401, and other codes store an
 * Exception.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;
import com.mobile.signengine.model.Document;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class SyncOutsiderOfflineSignedDocResponse extends Response {
	/**
	 * Null unless the reply carried code 200.
	 */
	private ArrayList<Document> documentos;

	public ArrayList<Document> getDocumentos() {
		return documentos;
	}

	public SyncOutsiderOfflineSignedDocResponse() {
	}

	public SyncOutsiderOfflineSignedDocResponse(int code) {
		super();
		this.code = code;
	}

	@Override
	public void processResponseObject(SoapObject SoResultadoErrores) {
		try {
			if(SoResultadoErrores.getPropertyCount() == 0)
				return;

			try {
				this.code = Integer.parseInt(SoResultadoErrores.t(Application.GBF("")));
			} catch(Exception ex) {
				code = -3;
			}

			try {
				message = String.valueOf(SoResultadoErrores.t(Application.GBF("")));
			} catch(Exception ex) {
				message = "";
			}

			if(message.equals(Application.GBF("")))
				message = "";

			if(code != 200) {
				switch(code) {
					case 401:
					case 510:
						code = 401;
						break;
					case 801:
						code = 401;
						break;
					default:
						exception = new Exception(message);
						break;
				}
			} else{
				code = 0;
				documentos = new ArrayList<Document>();
				SoapObject soDocumentos = (SoapObject) SoResultadoErrores.u(Application.GBF(""));
				for(int i = 0; i < soDocumentos.getPropertyCount(); i++) {
					try {
						// An entry that can't be cast or built into a Document is skipped, so the
						// list may be shorter than the reply.
						SoapObject soDocumento = (SoapObject) soDocumentos.getProperty(i);
						Document doc = new Document(soDocumento);
						this.documentos.add(doc);
					} catch(Exception ex) {}
				}
			}
		} catch(Exception ex) {
			// A missing or non-SoapObject documents container lands here after documentos was set,
			// leaving it empty.
			code = -800;
			exception = ex;
		}
	}
}
