/*
 * Reports loading the company context, with two success outcomes, one of which flags offline
 * signatures whose sync is pending.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface GetCompanyContextCallback {
    public void onGetCompanyContextOKOfflineSignaturesSyncPending();
    public void onGetCompanyContextOK();
    public void onGetCompanyContextError(String errorMsg);
    public void onGetCompanyContextNetworkError();
}
