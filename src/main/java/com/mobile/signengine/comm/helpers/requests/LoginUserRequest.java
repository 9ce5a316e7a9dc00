/*
 * Holds fixed values for a login SOAP call: three parameter names plus a URL, namespace, operation
 * name and SOAP action, each from Application.GBF, and declares no methods.
 */
package com.mobile.signengine.comm.helpers.requests;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;

public class LoginUserRequest extends Request {

    private final String[] parameterNames = new String[] {
             Application.GBF(""),
             Application.GBF(""),
             Application.GBF("")
    };

    private final String url = Application.GBF("");

    private final String soapNamespace          = Application.GBF("");

    private final String operationName 		    = Application.GBF("");

    private final String soapAction 		= Application.GBF("");

}
