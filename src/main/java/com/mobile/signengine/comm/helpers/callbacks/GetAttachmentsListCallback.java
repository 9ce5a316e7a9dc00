/*
 * Returns the Adjunto list for a Document: success pairs the document with an ArrayList of
 * attachments, an error gives a message, and a network failure gives nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Adjunto;
import com.mobile.signengine.model.Document;

import java.util.ArrayList;

public interface GetAttachmentsListCallback {
    public void onGetAttachmentsListsOK(Document doc, ArrayList<Adjunto> adjuntos);
    public void onGetAttachmentsListError(String errorMsg);
    public void onGetAttachmentsListsNetworkError();
}
