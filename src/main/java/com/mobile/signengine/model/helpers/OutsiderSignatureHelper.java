/*
 * Runs the sign-up-free signing flow as a chain of asynchronous requests, each started from the
 * success handler of the one before. processOutsiderSignature takes a document code from the
 * incoming Uri and requests the company endpoints. onGetEndpointsEmpresaForOutsiderOK stores those
 * endpoints, notifies the caller and requests the document. onGetDocumentForOutsiderOK starts a
 * SOAP or plain download, and onDownloadDocumentProgressCompleted passes the saved file path to
 * the caller. Errors from the endpoints, document and download steps go to the same
 * MakeOutsiderSignatureCallback. The context, code and forceDownload are set only in
 * processOutsiderSignature, so that method must run before any callback arrives.
 */
package com.mobile.signengine.model.helpers;

import android.content.Context;
import android.net.Uri;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.callbacks.DownloadDocumentForOutsidersCallback;
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentForOutsiderCallback;
import com.mobile.signengine.comm.helpers.callbacks.GetEndpointsEmpresaForOutsiderCallback;
import com.mobile.signengine.comm.helpers.callbacks.MakeOutsiderSignatureCallback;
import com.mobile.signengine.comm.helpers.tasks.DownloadFileForOutsiderSOAPTask;
import com.mobile.signengine.comm.helpers.tasks.DownloadFileForOutsiderTask;
import com.mobile.signengine.comm.helpers.tasks.GetDocumentForOutsiderTask;
import com.mobile.signengine.comm.helpers.tasks.GetEndPointsEmpresaForOutsiderTask;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.outsiders.UtilsDocument;

import java.net.URLEncoder;

/**
 * Helper class para operativa de usuarios no registrados (outsiders)
 */

public class OutsiderSignatureHelper implements
        GetDocumentForOutsiderCallback,
        GetEndpointsEmpresaForOutsiderCallback, DownloadDocumentForOutsidersCallback {

    private String TAG = OutsiderSignatureHelper.class.getSimpleName();

    /**
     * Taken from the Uri in processOutsiderSignature and reused by the endpoints request, the
     * document request and the download.
     */
    private String documentCode;
    private MakeOutsiderSignatureCallback signatureCallback;
    private Context context;
    private Boolean forceDownload;
    private DownloadDocumentForOutsidersCallback downloadCallback;
    /**
     * Set only in onGetEndpointsEmpresaForOutsiderOK; onGetDocumentForOutsiderOK reads it, relying
     * on the endpoints step having finished first.
     */
    private EndPointsEmpresa endpoints;
    private byte[] documentBytes;
    private String documentName;
    private boolean requiresSignature;
    private boolean useSoap;

    public OutsiderSignatureHelper() {
    }

    @Override
    public void onDownloadDocumentProgressUpdate(UtilsDocument document, int currentBufferRead, int maxBufferRead) {

    }

    /**
     * Download failures reach the caller through the same error method as the other steps, so the
     * message text is all that tells which step failed.
     */
    @Override
    public void onDownloadDocumentProgressError(String error) {

        //we invoke directly the global callback and the global
        //onMakeOutsiderSignatureError
        signatureCallback.onMakeOutsiderSignatureError(error);
    }

    @Override
    public void onDownloadDocumentProgressCompleted(UtilsDocument document, String filePath) {
        //at this point, our document is downloaded, on our app file repository, so
        //we invoke the callback method onOutsiderSignatureDocumentReadyForSigning
        signatureCallback.onOutsiderSignatureDocumentReadyForSigning(document, filePath);
    }

    @Override
    public void onGetDocumentForOutsiderError(String error) {

        signatureCallback.onMakeOutsiderSignatureError(error);
    }

    @Override
    public void onGetDocumentForOutsiderNetworkError() {

        signatureCallback.onMakeOutsiderSignatureNetworkError();
    }

    /**
     * Both download paths report back to this object, so completion or failure ends in the
     * download callbacks above.
     */
    @Override
    public void onGetDocumentForOutsiderOK(UtilsDocument document, byte[] documentBytes,
                                           String documentName, boolean useSoap, boolean requiresSignature) {
        this.documentBytes = documentBytes;
        this.documentName = documentName;
        this.useSoap = useSoap;
        this.requiresSignature = requiresSignature;

        // The code is URL-encoded so characters such as spaces or '&' cannot break the query; for
        // example "a b&c" becomes "a+b%26c".
        String url = endpoints.getEpSyncDevices() + Application.GBF("")
                + URLEncoder.encode(documentCode);

        // The SOAP task gets the base endpoint and the raw code and builds its own request, so the
        // url built above is only used by the plain download.
        if (useSoap) {

            new DownloadFileForOutsiderSOAPTask(context).downloadFile(this,
                    endpoints.getEpSyncDevices(), document, documentCode, forceDownload);
        } else {
            new DownloadFileForOutsiderTask(context, this, url, document, forceDownload).execute();
        }
    }

    @Override
    public void onGetEndpointsEmpresaForOutsiderError(String error) {

        signatureCallback.onMakeOutsiderSignatureError(error);
    }

    @Override
    public void onGetEndpointsEmpresaForOutsiderNetworkError() {


        signatureCallback.onMakeOutsiderSignatureNetworkError();
    }


    /**
     * The order matters: onParamProcessedOk and then onGetEndPointsEmpresaForOutsiderOk are called
     * before the document request starts, so the caller can react before any document result
     * arrives.
     */
    @Override
    public void onGetEndpointsEmpresaForOutsiderOK(EndPointsEmpresa endPoints) {

        this.endpoints = endPoints;

        // Informamos al callback principal de que el parametro ya ha sido procesado y decodificado
        signatureCallback.onParamProcessedOk(documentCode);

        // At this point we have the endpoints of the company, so we inform signatureCallback
        signatureCallback.onGetEndPointsEmpresaForOutsiderOk(endPoints);

        // we need real document to sign, so we do next request
        new GetDocumentForOutsiderTask(context, documentCode, this, endpoints.getEpSyncDevices(), forceDownload).execute();


    }


    /**
     * Method to make outsider signature.
     * Requests the company endpoints first, then the document, which is downloaded
     * through syncDevices or soap.
     */
    public void processOutsiderSignature(Uri data, Context context, MakeOutsiderSignatureCallback
            callback, DownloadDocumentForOutsidersCallback downloadCallback, Boolean forceDownload) {

        this.context = context;
        // The Uri must carry this query parameter; otherwise getQueryParameter returns null and
        // the replace on the next line throws NullPointerException.
        this.documentCode = data.getQueryParameter(Application.GBF(""));
        // The rewrite happens once, here, so every request and the download URL receive the same
        // rewritten code.
        this.documentCode = this.documentCode.replace(Application.GBF(""), Application.GBF(""));
        this.signatureCallback = callback;
        this.forceDownload = forceDownload;
        this.downloadCallback = downloadCallback;

        // Returns at once; all results arrive later through the callback methods of this class.
        new GetEndPointsEmpresaForOutsiderTask(this.documentCode, context, this).execute();

    }
}
