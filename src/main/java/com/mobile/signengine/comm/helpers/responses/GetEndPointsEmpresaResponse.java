/*
 * Reads a SOAP reply that carries a status code, a message and, on success, three endpoint
 * strings. The code and message go into the inherited Response fields and the endpoints into the
 * public fields here. Callers create the object, pass the reply to processResponseObject, then
 * read code, message, exception and the endpoint fields.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;

import org.ksoap2.serialization.SoapObject;

public class GetEndPointsEmpresaResponse extends Response {
    public String endPointFirma;
    public String endPointSynDevices;
    /**
     * Codes that processResponseObject can leave in code: -3 when the status cannot be parsed as
     * an integer, -1 when anything else in the parse throws, 401 for a rejected call and 0 for
     * success.
     */
    public static final int CODIGO_ERROR_CALL = -3;
    public static final int CODIGO_ERROR_INICIAL = -1;
    public static final int CODIGO_ERROR_VALIDACION = 401;
    public static final int CODIGO_OK = 0;
    public String endPointFirmaElectronica;

    public void processResponseObject(SoapObject soapObject) {
        try {
            // An empty reply returns without changing any field, so the endpoints stay as the
            // constructor set them.
            if (soapObject.getPropertyCount() != 0) {
                try {
                    this.code = Integer.parseInt(soapObject.t(Application.GBF("")));
                } catch (Exception e) {
                    this.code = -3;
                    exception = e;
                }
                try {
                    this.message = String.valueOf(soapObject.t(Application.GBF("")));
                } catch (Exception e) {
                    this.code = -3;
                    exception = e;
                }
                // A particular marker message, resolved through Application.GBF, is treated as no
                // message and replaced with an empty string.
                if (this.message.equals(Application.GBF(""))) {
                    this.message = "";
                }
                switch (this.code) {
                    case 0:
                        this.endPointFirma = String.valueOf(soapObject.t(Application.GBF("")));
                        this.endPointSynDevices = String.valueOf(soapObject.t(Application.GBF("")));
                        this.endPointFirmaElectronica = String.valueOf(soapObject.t(Application.GBF("")));
                        return;
                    case 401:
                    // Status 510 is rewritten to 401, so callers only need to test for 401 to
                    // detect a rejected call.
                    case 510:
                        this.code = 401;
                        return;
                    default:
                        this.exception = new Exception(this.message);
                        return;
                }
            }
        } catch (Exception e) {
            this.code = -1;
            exception = e;
        }
    }

    /**
     * Starts every endpoint as an empty string, so they are never null even when the reply is
     * empty or fails.
     */
    public GetEndPointsEmpresaResponse(int code) {
        this.endPointFirma = "";
        this.endPointSynDevices = "";
        this.endPointFirmaElectronica = "";
        this.code = code;
    }

    public GetEndPointsEmpresaResponse() {
        this.endPointFirma = "";
        this.endPointSynDevices = "";
        this.endPointFirmaElectronica = "";
    }
}
