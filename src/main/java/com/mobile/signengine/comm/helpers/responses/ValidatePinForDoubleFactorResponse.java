/*
 * Interprets the reply to a two-factor PIN check. Code 0 is left as success, and 401 and 510
 * collapse into 401. Other codes, including the -3 set when the code can't be parsed, store an
 * Exception carrying the message.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;

import org.ksoap2.serialization.SoapObject;

public class ValidatePinForDoubleFactorResponse extends Response {
	public ValidatePinForDoubleFactorResponse() {
	}

	public ValidatePinForDoubleFactorResponse(int code) {
		super();
	}

	@Override
	public void processResponseObject(SoapObject SoResultadoErrores) {
		try {
			// An empty reply returns at once, leaving code, message and exception as they were.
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

			if(code != 0) {
				switch(code) {
					case 401:
					case 510:
						code = 401;
						break;
					default:
						exception = new Exception(message);
						break;
				}
			}

		} catch(Exception ex) {
			code = -800;
			exception = ex;
		}
	}
}
