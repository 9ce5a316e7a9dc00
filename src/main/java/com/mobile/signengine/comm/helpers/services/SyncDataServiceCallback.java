/*
 * Declares callbacks for a data sync: success, error with code and detail, or network error.
 */
package com.mobile.signengine.comm.helpers.services;

public interface SyncDataServiceCallback {
	void syncOk();
	void onError(int errorCode, String errorDetail);
	void onNetworkError(int errorCode);
}
