/*
 * Reports a groups request: success hands over the whole GetGroupsResponse, and failures give a
 * message or nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.comm.helpers.responses.GetGroupsResponse;

public interface GetGroupsCallback {
    public void onGetGroupsOK(GetGroupsResponse serverResponseObj);
    public void onGetGroupsError(String errorMsg);
    public void onGetGroupsNetworkError();
}
