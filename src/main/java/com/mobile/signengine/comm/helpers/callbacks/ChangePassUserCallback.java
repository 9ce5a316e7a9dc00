/*
 * Reports a password change: success and network failure carry no data, and an error carries a
 * message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface ChangePassUserCallback {
    public void onChangePassUserOk();
    public void onChangePassUserError(String errorMsg);
    public void onChangePassUserNetworkError();
}
