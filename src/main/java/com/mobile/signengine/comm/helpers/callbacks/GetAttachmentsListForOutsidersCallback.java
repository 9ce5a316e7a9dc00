/*
 * Outsider counterpart of the attachments-list callback: success pairs a UtilsDocument with its
 * ArrayList of Adjunto, an error gives a message, and a network failure gives nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Adjunto;
import com.mobile.signengine.model.outsiders.UtilsDocument;

import java.util.ArrayList;

public interface GetAttachmentsListForOutsidersCallback {
    public void onGetAttachmentsListsForOutsidersOK(UtilsDocument utilsDocument, ArrayList<Adjunto> adjuntos);
    public void onGetAttachmentsListForOutsidersError(String errorMsg);
    public void onGetAttachmentsListsForOutsidersNetworkError();
}
