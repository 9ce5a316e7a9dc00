/*
 * Turns a clause-sync SOAP reply into a normalized code, message and exception. Two values are
 * read straight from the reply object, the first parsed as an int. The codes 401, 510 and 801 all
 * become 401, 0 stays 0, and any other code stores an Exception carrying the message.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;

import org.ksoap2.serialization.SoapObject;

public class SyncOfflineClauseResponse extends Response
{
	public SyncOfflineClauseResponse() {
	}

	public SyncOfflineClauseResponse(int code) {
		super();
		this.code = code;
	}

	@Override
	public void processResponseObject(SoapObject SoResultadoErrores) {
		try {
			if(SoResultadoErrores.getPropertyCount() == 0)
				return;

			try {
				code = Integer.parseInt(SoResultadoErrores.t(Application.GBF("")));
			} catch(Exception ex) {
				// An unparsable or missing code becomes -3, which falls into the default branch
				// below.
				code = -3;
			}

			try {
				message = String.valueOf(SoResultadoErrores.t(Application.GBF("")));
			} catch(Exception ex) {
				message = "";
			}

			if(message.equals(Application.GBF("")))
				message = "";

			if(code != 0) {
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
			} else
				code = 0;

		} catch(Exception ex) {
			code = -800;
			exception = ex;
		}
	}
}
