/*
 * Reports a company info request: success gives a company URL string, and failures give a message
 * or nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface GetCompanyInfoCallback {
    public void onGetCompanyInfoOk(String companyUrl);
    public void onGetCompanyInfoError(String errorMsg);
    public void onGetCompanyInfoNetworkError();
}
