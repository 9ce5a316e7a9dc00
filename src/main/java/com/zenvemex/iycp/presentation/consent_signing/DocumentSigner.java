/*
 * Wraps the sign engine service for one consent document. fetchCompanyContext chains company
 * context, document types and the document-by-id request before reporting ready. prepareDocument
 * then loads the engine document, downloads it if it is not stored yet and decrypts it to text.
 * The document field links the calls: loadDocumentById sets it, and downloadDocument,
 * decryptDocument and hashAndSign read it, so prepareDocument has to run before hashAndSign. Every
 * failure is reported through the onError of the callback passed in.
 */
package com.zenvemex.iycp.presentation.consent_signing;

import signing.CompanyContextHolder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.mobile.signengine.comm.SignEngineService;
import com.mobile.signengine.comm.helpers.callbacks.DownloadDocumentCallback;
import com.mobile.signengine.comm.helpers.callbacks.GetCompanyContextCallback;
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentTypesCallback;
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentsByIdsCallback;
import com.mobile.signengine.comm.helpers.callbacks.SignDocumentCallback;
import com.mobile.signengine.comm.helpers.callbacks.SyncOfflineSignedDocCallback;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.DecryptTask;
import com.mobile.signengine.ui.fields.NewBiometricSignaturePanel;
import com.mobile.signengine.ui.helpers.SignatureViewAppearance;
import com.zenvemex.iycp.R;

import app.model3.Dimensions;
import app.model3.ConsentDocumentInfo;

import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class DocumentSigner {
     private final Activity activity;
     private Document document;

    static {
        try {
            // Inserts the provider at position 1, the highest preference, once per class load,
            // before any instance exists. An exception is ignored so the class still loads.
            Security.insertProviderAt(new BouncyCastleProvider(), 1);
        } catch (Exception ignored) {
        }
    }

    public DocumentSigner(Context context) {
        // The cast throws ClassCastException unless the context passed in is an Activity.
        this.activity = (Activity) context;
    }

    // ── Public API ───────────────────────────────────────────────────

    public void prepareDocument(ConsentDocumentInfo info, final DecryptCallback callback) {
        // The document is looked up again on each call, so a changed priority in info takes effect
        // immediately.
        loadDocumentById(info);
        // Documents already on the device skip the download and go straight to decryption.
        if (!document.IsDownloaded(activity)) {
            downloadDocument(info, callback);
        } else {
            decryptDocument(callback);
        }
    }

    // ── Download ─────────────────────────────────────────────────────

    private void downloadDocument(final ConsentDocumentInfo info,
                                  final DecryptCallback callback) {
        // Only completion continues the flow. Progress updates are not forwarded to the callback;
        // an error ends in onError.
        SignEngineService.DownloadFile(activity, new DownloadDocumentCallback() {
            @Override
            public void onDownloadDocumentProgressUpdate(int i, int i1, int i2) {
            }

            @Override
            public void onDownloadDocumentProgressCompleted(int i, int i1) {
                // The document is looked up again after the download, so decryption works on the
                // engine's current record instead of the one loaded before the download.
                loadDocumentById(info);
                decryptDocument(callback);
            }

            @Override
            public void onDownloadDocumentProgressError(String s) {
                callback.onError();
            }
        }, document.getIdInt(), false);
    }

    // ── Document load ────────────────────────────────────────────────

    private void loadDocumentById(ConsentDocumentInfo info) {
        // The ConsentDocumentInfo priority is used as the engine document id.
        document = SignEngineService.getDocById(activity, info.getPriority());
    }

    // ── Decrypt ──────────────────────────────────────────────────────

    private void decryptDocument(final DecryptCallback callback) {
        SignEngineService.DecryptDocument(activity, document,
                new DecryptTask.DecryptTaskCallback() {
                    @Override
                    public void onDecryptCompleted(String result) {
                        // The decrypted result is passed to the callback unchanged;
                        // DecryptResultHandler stores it as text.
                        callback.onDecrypted(result);
                    }

                    @Override
                    public void onDecryptError() {
                        callback.onError();
                    }
                });
    }

    // ── Biometric sign ───────────────────────────────────────────────

    private void signBiometric(Dimensions page, NewBiometricSignaturePanel panel,
                               BiometricSignCallback callback, String hash) {
        // Only forwards the arguments, in a different order, to startBiometricSign.
        startBiometricSign(hash, page, panel, callback);
    }

    private void startBiometricSign(String hash, Dimensions page,
                                    NewBiometricSignaturePanel panel, BiometricSignCallback callback) {
        SignDocumentCallback signDocCallback = new SignDocumentCallback() {
            @Override
            public void onSignDocumentOK(Document document) {
            }

            @Override
            public void onSignDocumentPartiallyOK(Document document) {
            }

            @Override
            public void onSignDocumentIncorrectEngine(Document document) {
                // An incorrect engine and a signing error both map to onError. A cancel goes to
                // the separate cancel method.
                callback.onError();
            }

            @Override
            public void onSignDocumentCanceled(Document document) {
                callback.cancel();
            }

            @Override
            public void onSignDocumentError(Document document, String error) {
                callback.onError();
            }
        };

        SyncOfflineSignedDocCallback syncCallback = new SyncOfflineSignedDocCallback() {
            @Override
            public void onSyncOfflineSignedDocOK() {
                callback.onSuccess();
            }

            @Override
            public void onSyncOfflineSignedDocNetworkError() {
                callback.onError();
            }

            @Override
            public void onSyncOfflineSignedDocError(String error) {
                callback.onError();
            }

            @Override
            public void onSyncOfflineSignedDocAlreadySyncing() {
            }
        };

        // The panel signs the document held in the field, using the hash computed by hashAndSign.
        SignatureViewAppearance appearance = buildSignatureAppearance(page);
        panel.startBiometricSignature(
                document, hash, signDocCallback, syncCallback, activity, appearance);
    }

    /**
     * Builds the {@link SignatureViewAppearance} applied to the
     * biometric signature panel.
     */
    private SignatureViewAppearance buildSignatureAppearance(Dimensions page) {
        SignatureViewAppearance appearance = new SignatureViewAppearance(activity);

        // Colours come from app resources and the platform black. The literal and button text
        // sizes are fixed at 20 and 14.
        appearance.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_sign_check));
        appearance.setSignatureLiteralSize(20);
        appearance.setSignatureLiteralFont(Typeface.DEFAULT);
        appearance.setSignatureLiteralColor(ContextCompat.getColor(activity, R.color.textColor));
        appearance.setButtonsBackgroundColor(page.getWidth());
        appearance.setButtonsTextColor(page.getHeight());
        appearance.setButtonsTextFont(Typeface.DEFAULT);
        appearance.setButtonsTextSize(14);
        appearance.setSignatureColor(activity.getColor(android.R.color.black));

        return appearance;
    }

    // ── Server sync ──────────────────────────────────────────────────

    private void fetchDocumentsByIds(
            SignEngineCredentials credentials, ConsentDocumentInfo info,
            DocumentReadyCallback callback) {

        GetDocumentsByIdsCallback ids = new GetDocumentsByIdsCallback() {
            @Override
            public void onGetDocumentsByIdsOK(ArrayList<Document> documents) {
                // The returned list is not inspected; any successful response counts as ready.
                callback.onReady();
            }

            @Override
            public void onGetDocumentsByIdsNetworkError() {
                callback.onError();
            }

            @Override
            public void onGetDocumentsByIdsError(String error) {
                callback.onError();
            }
        };

        // Requests a single document, the one matching the ConsentDocumentInfo priority.
        SignEngineService.getDocumentsByIds(activity, ids, credentials,
                new ArrayList<Integer>(Collections.singletonList(info.getPriority())), false);
    }

    private void fetchDocumentTypes(
            final SignEngineCredentials credentials, final ConsentDocumentInfo info,
            final DocumentReadyCallback callback) {

        GetDocumentTypesCallback types = new GetDocumentTypesCallback() {
            @Override
            public void onGetDocumentTypesOK() {
                // Documents are requested only after the types have loaded, keeping the order
                // company context, types, ids.
                fetchDocumentsByIds(credentials, info, callback);
            }

            @Override
            public void onGetDocumentTypesError(String error) {
                callback.onError();
            }

            @Override
            public void onGetDocumentTypesNetworkError() {
                callback.onError();
            }
        };

        SignEngineService.getDocumentTypes(activity, types, credentials);
    }

    public void fetchCompanyContext(ConsentDocumentInfo info, DocumentReadyCallback callback) {
        // The credentials are built once from the info's location, notes and doctor and reused for
        // the types and ids requests.
        SignEngineCredentials credentials = new SignEngineCredentials(
                info.getLocation(), info.getNotes(), info.getDoctor());

        // The holder is initialised with this activity on every call before its shared instance is
        // used.
        CompanyContextHolder.initialize(activity);
        CompanyContextHolder.instance.getCompanyContextAsync(
                credentials, new GetCompanyContextCallback() {
                    @Override
                    public void onGetCompanyContextOK() {
                        fetchDocumentTypes(credentials, info, callback);
                    }

                    @Override
                    public void onGetCompanyContextError(String error) {
                        callback.onError();
                    }

                    @Override
                    public void onGetCompanyContextNetworkError() {
                        callback.onError();
                    }

                    @Override
                    public void onGetCompanyContextOKOfflineSignaturesSyncPending() {
                        // A context that loads with offline signatures still waiting to sync is
                        // treated as an error, so the chain stops there.
                        callback.onError();
                    }
                }, false);
    }

    // ── Hash + sign ──────────────────────────────────────────────────

    public void hashAndSign(NewBiometricSignaturePanel panel, Dimensions page,
                            BiometricSignCallback callback) {
        // Hashing is asynchronous. Signing starts only in the hash callback and uses the document
        // that prepareDocument loaded.
        document.getHashDocument(activity, hash ->
                signBiometric(page, panel, callback, hash));
    }

    // ── Callback interfaces ──────────────────────────────────────────

    public interface DecryptCallback {
        void onDecrypted(String base64Doc);
        void onError();
    }

    public interface DocumentReadyCallback {
        void onReady();
        void onError();
    }

    public interface BiometricSignCallback {
        void onSuccess();
        void onError();
        void cancel();
    }
}
