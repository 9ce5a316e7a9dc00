/*
 * Reports a templates request: success hands over the GetTemplatesResponse, and failures give a
 * message or nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.comm.helpers.responses.GetTemplatesResponse;

public interface GetTemplatesCallback {
    public void onGetTemplatesOk(GetTemplatesResponse templates);
    public void onGetTemplatesError(String errorMsg);
    public void onGetTemplatesNetworkError();
}
