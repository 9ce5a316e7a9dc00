/*
 * Reports syncing an outsider's signature. The error method has four overloads, so an implementer
 * handles a bare UtilsDocument, one with a message, one with a ServerResponse, and one with full
 * signature data; network errors come with a ServerResponse or that data.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.ServerResponse;
import com.mobile.signengine.model.outsiders.UtilsDocument;

public interface SyncOutsiderSignatureCallback {
    public void onSyncOutsiderSignatureOK();
    public void onSyncOutsiderSignatureError(UtilsDocument utilsDocument);
    public void onSyncOutsiderSignatureError(UtilsDocument utilsDocument, String errorMsg);
    public void onSyncOutsiderSignatureError(UtilsDocument utilsDocument, ServerResponse so);
    public void onSyncOutsiderSignatureNetworkError(UtilsDocument utilsDocument, ServerResponse so);
    /**
     * Both full-data variants carry sign, FirmaPendiente, raw bytes, format, folder name and hash,
     * but only this error form adds the ecifra string.
     */
    public void onSyncOutsiderSignatureError(UtilsDocument utilsDocument, String sign, FirmaPendiente firmaPendiente, byte[] raw, String format, String folderName, String ecifra, byte[] hash);
    public void onSyncOutsiderSignatureNetworkError(UtilsDocument utilsDocument, String sign, FirmaPendiente firmaPendiente, byte[] raw, String format, String folderName, byte[] hash);
    public void onSyncOutsiderSignatureIncorrectEngine(UtilsDocument utilsDocument);
    public void onSyncOutsiderSignatureCancelled();
}
