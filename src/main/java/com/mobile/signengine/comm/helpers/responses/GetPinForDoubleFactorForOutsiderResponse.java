/*
 * Parses the status-only reply of a request that returns no data. Only code and message are read,
 * and status 0 means success. Statuses 401 and 510 both end as 401, and any other status becomes
 * an exception built from the message.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;

import org.ksoap2.serialization.SoapObject;

public class GetPinForDoubleFactorForOutsiderResponse extends Response {
    public GetPinForDoubleFactorForOutsiderResponse(int code) {
    }

    public void processResponseObject(SoapObject soapObject) {
        try {
            if (soapObject.getPropertyCount() != 0) {
                try {
                    // A status that is missing or not numeric gives -3, which then takes the
                    // exception path below.
                    this.code = Integer.parseInt(soapObject.t(Application.GBF("")));
                } catch (Exception e) {
                    this.code = -3;
                }
                try {
                    this.message = String.valueOf(soapObject.t(Application.GBF("")));
                } catch (Exception e) {
                    this.message = "";
                }
                // A marker value resolved through Application.GBF counts as no message.
                if (this.message.equals(Application.GBF(""))) {
                    this.message = "";
                }
                int resultCode = this.code;
                if (resultCode == 0) {
                    return;
                }
                // Only 401 and 510 get past this check, and both are stored as 401.
                if (resultCode != 401 && resultCode != 510) {
                    this.exception = new Exception(this.message);
                    return;
                }
                this.code = 401;
            }
        } catch (Exception e) {
            // -800 marks an unexpected failure while reading the reply.
            this.code = -800;
            this.exception = e;
        }
    }

    public GetPinForDoubleFactorForOutsiderResponse() {
    }
}
