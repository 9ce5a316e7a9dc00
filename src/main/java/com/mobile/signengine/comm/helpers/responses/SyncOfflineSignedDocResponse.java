/*
 * Interprets the reply to uploading an offline-signed Document and, on success, may mark that
 * document as signed. The document is set with setDocument before processResponseObject runs.
 * Codes 0, 200 and 440 count as success. 401, 510 and 801 return early as 401, and other codes
 * return early with an Exception.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;
import com.mobile.signengine.model.Document;

import org.ksoap2.serialization.SoapObject;

public class SyncOfflineSignedDocResponse extends Response {
	/**
	 * May be null; then the non-GDPR branches are taken and no document state changes.
	 */
	private Document document;

	public SyncOfflineSignedDocResponse() {
	}

	public SyncOfflineSignedDocResponse(int code) {
		super();
		this.code = code;
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	@Override
	public void processResponseObject(SoapObject SoResultadoErrores) {
		try {
			if(SoResultadoErrores.getPropertyCount() == 0)
				return;

			try {
				if(this.document != null && this.document.isGDPR())
					this.code = Integer.parseInt((SoResultadoErrores.t(Application.GBF(""))));
				else
					this.code = Integer.parseInt(SoResultadoErrores.t(Application.GBF("")));
			} catch(Exception ex) {
				code = -3;
			}

			try {
				if(this.document != null && this.document.isGDPR())
					message = String.valueOf((SoResultadoErrores.t(Application.GBF(""))));
				else
					message = String.valueOf(SoResultadoErrores.t(Application.GBF("")));
			} catch(Exception ex) {
				message = "";
			}

			if(message.equals(Application.GBF("")))
				message = "";

			// Error codes return early; only successful results update the document state.
			if(code != 0) {
				switch(code) {
					case 401:
					case 510:
						code = 401;
						return;
					case 440:
						code = 0;
						break;
					case 200:
						code = 0;
						break;
					case 801:
						code = 401;
						return;
					default:
						exception = new Exception(message);
						return;
				}
			} else
				code = 0;

			// Only a GDPR document has its state set to signed here.
			if (this.document != null) {
				if (this.document.isGDPR()) {
					this.document.setEstado(Document.ESTADO_FIRMADO);
				}
			}
		} catch(Exception ex) {
			code = -800;
			exception = ex;
		}
	}
}
