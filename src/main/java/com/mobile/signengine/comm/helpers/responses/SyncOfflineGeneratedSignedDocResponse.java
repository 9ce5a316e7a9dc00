/*
 * Reads the result of syncing a generated signed document: the new document id plus a code and
 * message. Each value is tried first from one place in the reply and, on any exception, from a
 * second place, so replies of two shapes are accepted. Codes are then normalized. 200 and 201
 * count as success and become 0, while 401, 510 and 801 become 401. Any other code stores an
 * Exception carrying the message.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;

import org.ksoap2.serialization.SoapObject;

public class SyncOfflineGeneratedSignedDocResponse extends Response {
    /**
     * Holds -1 until a readable id is parsed from the reply.
     */
    protected int idDocGenerado = -1;

    public SyncOfflineGeneratedSignedDocResponse() {
    }

    public SyncOfflineGeneratedSignedDocResponse(int code) {
        this.code = code;
    }

    @Override
    public void processResponseObject(SoapObject SoResultadoErrores) {
        try {
            if(SoResultadoErrores.getPropertyCount() == 0)
                return;

            try {
                this.idDocGenerado = Integer.parseInt(SoResultadoErrores.t(Application.GBF("")));
            } catch(Exception ex1) {
                try {
                    this.idDocGenerado = Integer.parseInt(SoResultadoErrores.t(Application.GBF("")));
                } catch(Exception ex) {
                    // Failing both id reads sets -3, but a successful code read below overwrites
                    // it.
                    code = -3;
                }
            }

            try {
                // The nested object is tried first; if it is missing or not a SoapObject, the cast
                // or read throws and control passes to the flat fallback.
                SoapObject soResultadoErrores = (SoapObject) SoResultadoErrores.u(Application.GBF(""));
                code = Integer.parseInt(soResultadoErrores.t(Application.GBF("")));
            } catch(Exception ex1) {
                try {
                    code = Integer.parseInt(SoResultadoErrores.t(Application.GBF("")));
                } catch(Exception ex) {
                    code = -3;
                }
            }

            try {
                SoapObject soResultadoErrores = (SoapObject) SoResultadoErrores.u(Application.GBF(""));
                message = String.valueOf(soResultadoErrores.t(Application.GBF("")));
            } catch(Exception ex1) {
                try {
                    message = String.valueOf(SoResultadoErrores.t(Application.GBF("")));
                } catch(Exception ex) {
                    message = "";
                }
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
                    case 200:
                    // Both success statuses collapse to 0, so for example 201 leaves code 0 and no
                    // exception.
                    case 201: {
                        code = 0;
                    } break;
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

    public int getIdDocGenerado() {
        return idDocGenerado;
    }

    public void setIdDocGenerado(int idDocGenerado) {
        this.idDocGenerado = idDocGenerado;
    }
}
