/*
 * Drives the consent-signing screen. It loads the patient session, works out which signature step
 * the view should show, and sends each signature to the backend use cases. The caller first uses
 * the setters and setView, then calls loadConsentSession; its ConsentLoadCallback fills the
 * session fields that later steps read. The signState field links the steps. SignMode turns it
 * into view calls, while onPinSigned, handleSignFailure and SaveConsentCallback move it toward
 * PENDING_NONE. A patient step runs fetchDocument, which chains LoadDocumentCallback,
 * DocumentSigner and DecryptResultHandler to load, decrypt and show the document.
 */
package com.zenvemex.iycp.presentation.consent_signing;

import app.consent.SignatureState;
import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.PatientName;
import app.model3.ReportFilter;
import app.model3.ErrorInfo;
import app.model3.ConsentDocumentInfo;
import app.model3.Worker;
import app.pin.PinFlowController;
import app.security.PinState;
import app.ui.LabelResolver;
import app.usecase.DocumentSaver;
import app.usecase.EntrySubmitter;
import app.usecase.ObjectUpdater;
import app.usecase.ProfileSessionLoader;
import app.usecase.CompanionUpdater;
import app.usecase.RecordSaver;
import app.usecase.ResultCallback;
import app.usecase.ValuesLoader;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import storage.SignatureStore;

public class ConsentSigningPresenter {

    private final ProfileSessionLoader profileSessionLoader;
    private final ObjectUpdater objectUpdater;
    private final DocumentSaver documentSaver;
    private final SignatureStore signatureStore;
    /**
     * Package-visible, like view, documentInfo and signState below, because LoadDocumentCallback
     * and SaveConsentCallback in this package read or write them directly.
     */
    final DocumentSigner documentSigner;
    final AuthFlow authFlow;
    private final RecordSaver recordSaver;
    private final PinFlowController pinFlow;
    private final EntrySubmitter entrySubmitter;
    private final ResourceProvider resources;
    private final CompanionUpdater recordLoader;
    private final ValuesLoader valuesLoader;

    // ── Session state ─────────────────────────────────────────────────────
    ConsentSigningView view;
    /**
     * Assigned only by LoadDocumentCallback once the entry submit succeeds. Until then it is null,
     * and DocumentReadyHandler and confirmSaveDocument pass it on as it is.
     */
    ConsentDocumentInfo documentInfo;
    /**
     * Starts from setSignState and is then advanced by the flow. PENDING_BOTH_SIGNATURE becomes
     * PENDING_PATIENT_SIGNATURE after a PIN signature and PENDING_DOCTOR_SIGNATURE after a saved
     * consent; the other paths set PENDING_NONE.
     */
    SignatureState signState;

    /**
     * These are filled by ConsentLoadCallback. signWithPin, startBiometricSetup, onPinSetup and
     * submitSignature dereference them, so those calls need the session load to have completed.
     */
    private FormField session;
    private Worker user;
    private Booking profile;
    private Encounter consentRecord;
    private PinState pinState;
    private Dimensions documentPage;
    /**
     * Holds the current patient signature result. Null means none is held: getSignatureId then
     * returns null, and onSignClick submits the consent instead of resetting.
     */
    private PatientName signature;

    private String documentCode;
    private String documentVersion;
    private String documentTitle;
    private String documentNote;
    private String documentId;
    private String statusMessage;
    /**
     * Only continueWithPatientSign sets this to true, and nothing in this class clears it. Once
     * the patient step has started, handleConfirmContinue always navigates forward instead of
     * going back.
     */
    private boolean waitingPatientSign;

    public ConsentSigningPresenter(ProfileSessionLoader profileSessionLoader, ObjectUpdater objectUpdater,
                                   DocumentSaver documentSaver, SignatureStore signatureStore,
                                   DocumentSigner documentSigner, AuthFlow authFlow, RecordSaver recordSaver,
                                   PinFlowController pinFlow, EntrySubmitter entrySubmitter,
                                   ResourceProvider resources, CompanionUpdater recordLoader,
                                   ValuesLoader valuesLoader) {
        this.profileSessionLoader = profileSessionLoader;
        this.objectUpdater = objectUpdater;
        this.documentSaver = documentSaver;
        this.signatureStore = signatureStore;
        this.documentSigner = documentSigner;
        this.authFlow = authFlow;
        this.recordSaver = recordSaver;
        this.pinFlow = pinFlow;
        this.entrySubmitter = entrySubmitter;
        this.resources = resources;
        this.recordLoader = recordLoader;
        this.valuesLoader = valuesLoader;
    }

    // ── View contract ─────────────────────────────────────────────────────

    public interface ConsentSigningView extends BaseView {
        void showSignatureDone();
        void showDoctorPending();
        void hideSignButtons();
        void showSignPanel();
        void showSignSuccess();
        void showDocumentHeader(String patientName, int width, int height);
        void showSignatureView(Dimensions page);
        void saveFormData(String code, String version, String title,
                          String note, List values);
        void showFallbackSign(Dimensions page);
        void showSavedMessage();
        void clearSignatures();
        void showStatusText(String status);
        void showPdfStatus(String signerName);
        void showPassSignPrompt();
        void showPassPrompt();
        void navigateNext(String docId, SignatureState flow);
        void showBioPrompt();
        void hideSignaturePanel();
        void showPatientSignPending();
        void clearBiometric();
        void resetSignatureState();
        void hideDoctorPrompt();
        void onSigningFinished();
    }

    private boolean isPendingBothSignature() {
        return signState == SignatureState.PENDING_BOTH_SIGNATURE;
    }

    // ── Sign-state enum ───────────────────────────────────────────────────

    private enum SignMode {
        DOCTOR_BIO_SIGN {
            @Override
            public void applyMode(ConsentSigningView view, SignatureState state, Runnable resumeAction) {
                view.clearBiometric();
                view.resetSignatureState();
                view.hideSignaturePanel();
                view.showBioPrompt();
                view.showSignPanel();
                view.hideSignButtons();
                view.hideDoctorPrompt();
            }
        },
        DOCTOR_PASS_SIGN {
            @Override
            public void applyMode(ConsentSigningView view, SignatureState state, Runnable resumeAction) {
                view.clearBiometric();
                view.resetSignatureState();
                view.showPassPrompt();
                view.showPassSignPrompt();
                view.showSignPanel();
                view.hideSignButtons();
                view.hideDoctorPrompt();
            }
        },
        /**
         * Ignores view and state. The patient step only runs the supplied action, and every call
         * site passes fetchDocument.
         */
        PATIENT_SIGN {
            @Override
            public void applyMode(ConsentSigningView view, SignatureState state, Runnable resumeAction) {
                resumeAction.run();
            }
        },
        NONE {
            @Override
            public void applyMode(ConsentSigningView view, SignatureState state, Runnable resumeAction) {
                view.hideSignaturePanel();
                view.showPassPrompt();
                view.clearBiometric();
                view.resetSignatureState();
                // Example: PENDING_BOTH_SIGNATURE shows both pending markers and hides the sign
                // buttons, PENDING_PATIENT_SIGNATURE shows only the patient marker, and
                // PENDING_DOCTOR_SIGNATURE shows only the doctor marker. Any other state gets just
                // the common hide and reset calls.
                if (state == SignatureState.PENDING_BOTH_SIGNATURE ||
                        state == SignatureState.PENDING_PATIENT_SIGNATURE) {
                    view.showPatientSignPending();
                    view.hideSignButtons();
                }
                if (state == SignatureState.PENDING_BOTH_SIGNATURE ||
                        state == SignatureState.PENDING_DOCTOR_SIGNATURE) {
                    view.showDoctorPending();
                }
            }
        };

        /**
         * Never returns NONE; callers apply that mode directly. The tablet flag from resources is
         * passed as biometricAvailable. Example: PENDING_DOCTOR_SIGNATURE with a locked PIN on a
         * phone gives DOCTOR_PASS_SIGN, and the same state on a tablet gives DOCTOR_BIO_SIGN.
         */
        public static SignMode forState(SignatureState state, boolean pinUnlocked, boolean biometricAvailable) {
            if (state == SignatureState.PENDING_PATIENT_SIGNATURE) return PATIENT_SIGN;
            if (!pinUnlocked && !biometricAvailable) return DOCTOR_PASS_SIGN;
            return DOCTOR_BIO_SIGN;
        }

        public abstract void applyMode(ConsentSigningView view, SignatureState state, Runnable resumeAction);
    }

    // ── Session load ──────────────────────────────────────────────────────

    private class ConsentLoadCallback implements ProfileSessionLoader.SessionLoadCallback {
        @Override
        public void onSessionLoaded(Worker worker, FormField form, Booking booking,
                                    Encounter record, ReportFilter filter, PinState pin) {
            // The fields are stored before any view call, so signWithPin, the getters and the
            // listeners below see a complete session.
            session = form;
            user = worker;
            pinState = pin;
            // The page size comes from a label resolved from the booking and record. Its width and
            // height feed both the header and applyColors.
            documentPage = new Dimensions(
                    new LabelResolver(resources).resolveLabel(booking, record), -1);
            profile = booking;
            consentRecord = record;
            view.showDocumentHeader(booking.getFullName(), documentPage.getWidth(), documentPage.getHeight());
            view.showStatusText(statusMessage);
            view.applyColors(documentPage.getWidth(), documentPage.getHeight());

            // Expects the filter's first included item to be a ReportFilter.RequiredFields. Only a
            // DataSourceException from the store is caught and printed, so the listener setup
            // below still runs after a save failure.
            try {
                byte[] sigBytes =
                        ((ReportFilter.RequiredFields) filter.getIncludedItems()
                                .get(0)).getThird().getBytes();
                signatureStore.saveBytes(sigBytes);
                view.showSavedMessage();
            } catch (DataSourceException e) {
                e.printStackTrace();
            }

            // Accepting the PIN marks it unlocked before recomputing the mode, which switches a
            // doctor step from the password prompt to the biometric one. A retry recomputes with
            // the PIN state unchanged.
            pinFlow.setListener(new ActionCallback() {
                @Override
                public void onAccept() {
                    pinState = PinState.PIN_UNLOCKED;
                    updateSignState();
                }

                @Override
                public void onRetry() {
                    updateSignState();
                }

                @Override
                public void hideProgress() {
                    authFlow.getView().hideProgress();
                }

                @Override
                public void showProgress() {
                    authFlow.getView().showProgress();
                }
            });
            // A patient-only state goes straight to updateSignState, which resolves to
            // PATIENT_SIGN and fetches the document. Other states hand the loaded PIN state to the
            // PIN flow first.
            if (signState != SignatureState.PENDING_PATIENT_SIGNATURE) {
                pinFlow.setLockState(pin);
            } else {
                updateSignState();
            }
        }

        @Override
        public void onError(ErrorInfo error) {
            // Load failures use the error path with true, while signing failures elsewhere use
            // false.
            authFlow.getLoginPresenter().showError(error, true);
        }
    }

    // ── Load document ─────────────────────────────────────────────────────

    class DocumentReadyHandler
            extends SignErrorHandler
            implements DocumentSigner.DocumentReadyCallback {

        @Override
        public void onReady() {
            // Runs after the company context, document types and document ids have all loaded. It
            // reads the documentInfo that LoadDocumentCallback stored.
            documentSigner.prepareDocument(documentInfo, new DecryptResultHandler());
        }
    }

    private class DecryptResultHandler
            extends SignErrorHandler
            implements DocumentSigner.DecryptCallback {

        @Override
        public void onDecrypted(String base64Doc) {
            // After detach the decrypted document is dropped, and it is not written to the
            // signature store.
            if (view == null) return;
            view.showSignatureView(documentPage);
            try {
                signatureStore.saveText(base64Doc);
                view.showSavedMessage();
            } catch (DataSourceException e) {
                e.printStackTrace();
            }
            view.hideSignaturePanel();
            view.showPassPrompt();
            view.showSignatureDone();
            view.showSignPanel();
            view.hideDoctorPrompt();
            view.showSignSuccess();

            // The PDF status line appears only while a patient signature is held; a null signature
            // skips it.
            if (signature != null) {
                view.showPdfStatus(signature.getFullName());
            }
            // Closes the progress opened by fetchDocument. This is the only place on the document
            // chain where it is hidden after success.
            authFlow.getView().hideProgress();
        }
    }

    // ── Update flow ───────────────────────────────────────────────────────

    private void fetchDocument() {
        // Shows progress and sends the session, documentId and current signature code.
        // LoadDocumentCallback then carries the chain on into DocumentSigner.
        authFlow.getView().showProgress();
        entrySubmitter.submit(session, documentId, getSignatureId(), new LoadDocumentCallback(this));
    }

    private String getSignatureId() {
        return signature != null ? signature.getCode() : null;
    }

    /**
     * Recomputes the mode from signState, the PIN state and the tablet flag. Progress is hidden
     * for every mode except PATIENT_SIGN, whose fetchDocument has just shown progress for the
     * document chain.
     */
    private void updateSignState() {
        boolean pinUnlocked = pinState == PinState.PIN_UNLOCKED;
        SignMode mode = SignMode.forState(signState, pinUnlocked, resources.isTablet());
        mode.applyMode(view, signState, this::fetchDocument);
        if (mode != SignMode.PATIENT_SIGN) {
            authFlow.getView().hideProgress();
        }
    }

    // ── Error handling ────────────────────────────────────────────────────

    private abstract class SignErrorHandler {
        /**
         * Gives DocumentReadyHandler and DecryptResultHandler one onError. A failure in the
         * company context, type, id, download or decrypt steps therefore ends in the same
         * sign-document message.
         */
        public void onError() {
            authFlow.getView().showMessage(resources.getString(R.string.error_sign_document), true);
        }
    }

    private void signWithPin() {
        // Uses the worker unit, session description, booking display key and documentId, so it
        // needs a loaded session. The result goes to onPinSigned or handleSignFailure.
        documentSaver.submit(user.getUnit(), session.getDescription(),
                profile.getDisplayKey(), documentId,
                new DocumentSaver.SaveCallback() {
                    @Override
                    public void onSaved() {
                        onPinSigned();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        handleSignFailure(error);
                    }
                });
    }

    /**
     * Hides progress and tells the view the signing is finished. Callers set signState on their
     * own, before or after this call.
     */
    final void onSigningDone() {
        authFlow.getView().hideProgress();
        view.onSigningFinished();
    }

    private void continueWithPatientSign() {
        // Sets the flag first so handleConfirmContinue navigates forward, then hides the PIN
        // progress before fetchDocument opens its own.
        waitingPatientSign = true;
        authFlow.getView().hideProgress();
        SignMode.PATIENT_SIGN.applyMode(view, signState, this::fetchDocument);
    }

    private void onPinSigned() {
        if (view == null) return;
        // Example: PENDING_BOTH_SIGNATURE becomes PENDING_PATIENT_SIGNATURE and moves on to the
        // patient document. Any other state finishes and becomes PENDING_NONE.
        if (isPendingBothSignature()) {
            signState = SignatureState.PENDING_PATIENT_SIGNATURE;
            continueWithPatientSign();
        } else {
            onSigningDone();
            signState = SignatureState.PENDING_NONE;
        }
    }

    final void handleSignError(ErrorInfo error) {
        authFlow.getLoginPresenter().showError(error, false);
        // Shows the error without the flag used for load errors, then uses NONE to redraw the
        // pending markers for the unchanged signState.
        SignMode.NONE.applyMode(view, signState, this::fetchDocument);
    }

    private void handleSignFailure(ErrorInfo error) {
        if (view == null) return;
        // When both signatures are pending, a failed doctor signature still moves on to the
        // patient step after the error is shown, and signState stays PENDING_BOTH_SIGNATURE.
        if (!isPendingBothSignature()) {
            handleSignError(error);
        } else {
            authFlow.getLoginPresenter().showError(error, false);
            continueWithPatientSign();
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    // Public API
    // ══════════════════════════════════════════════════════════════════════

    public void setDocumentCode(String code) {
        this.documentCode = code;
    }

    public void setDocumentVersion(String version) {
        this.documentVersion = version;
    }

    public void setDocumentTitle(String title) {
        this.documentTitle = title;
    }

    public void setDocumentNote(String note) {
        this.documentNote = note;
    }

    public void setDocumentId(String id) {
        this.documentId = id;
    }

    public void setSignState(SignatureState state) {
        this.signState = state;
    }

    public void setStatusMessage(String message) {
        this.statusMessage = message;
    }

    public void setView(ConsentSigningView view) {
        this.view = view;
    }

    /**
     * Same as resumeSigning; no extra state is restored here.
     */
    public void resume() {
        resumeSigning();
    }

    public void resumeSigning() {
        // Only PENDING_BOTH_SIGNATURE reopens the document. Every other state, including
        // PENDING_PATIENT_SIGNATURE, gets the NONE layout.
        if (isPendingBothSignature()) {
            SignMode.PATIENT_SIGN.applyMode(view, signState, this::fetchDocument);
        } else {
            SignMode.NONE.applyMode(view, signState, this::fetchDocument);
        }
    }

    // ── Consent load ──────────────────────────────────────────────────────

    public void loadConsentSession() {
        // Reads the code, version, title, note and id from the setters. These and setView must be
        // called before this, because the callback writes to the view.
        authFlow.getView().showProgress();
        profileSessionLoader.loadSession(documentCode, documentVersion,
                documentTitle, documentNote, documentId, new ConsentLoadCallback());
    }

    public void showLoadError() {
        authFlow.getView().showMessage(
                resources.getString(R.string.error_load_document), false);
    }

    // ── Getters ───────────────────────────────────────────────────────────

    public FormField getSession() {
        return session;
    }

    public Worker getUser() {
        return user;
    }

    public Booking getProfile() {
        return profile;
    }
    public Encounter getConsent() {
        return consentRecord;
    }

    // ── Signing entry points ──────────────────────────────────────────────

    public void signAsDoctor() {
        // Mode selection always uses PENDING_DOCTOR_SIGNATURE, so this can never pick
        // PATIENT_SIGN, whatever signState holds. The real signState is still passed for the view
        // step.
        signature = null;
        boolean pinUnlocked = PinState.PIN_UNLOCKED == pinState;
        SignatureState doctorState = SignatureState.PENDING_DOCTOR_SIGNATURE;
        SignMode.forState(doctorState, pinUnlocked, resources.isTablet())
                .applyMode(view, signState, this::fetchDocument);
    }

    public void signAsPatient() {
        // Drops any held signature and fetches the document for a fresh patient signature.
        signature = null;
        SignMode.PATIENT_SIGN.applyMode(view, signState, this::fetchDocument);
    }

    public void submitConsent() {
        authFlow.getView().showProgress();
        // A missing consent record sends an empty label instead of failing on null.
        valuesLoader.loadValues(session, documentTitle,
                consentRecord == null ? "" : consentRecord.getLabel(),
                new ResultCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        if (view == null) return;
                        // A null or empty value list falls back to the plain signature page.
                        // Otherwise the form values go back to the view together with the document
                        // identifiers.
                        if (result == null || result.isEmpty()) {
                            view.showFallbackSign(documentPage);
                        } else {
                            view.saveFormData(documentCode, documentVersion, documentTitle, documentNote, result);
                        }
                        authFlow.getView().hideProgress();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        authFlow.getLoginPresenter().showInlineError(error, false);
                    }
                });
    }

    public void startBiometricSetup() {
        // The listener's onAccept starts signWithPin and its onRetry does nothing. The check is
        // requested for the session description, so the session must be loaded.
        pinFlow.setTitle(resources.getString(R.string.pin_flow));
        pinFlow.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                authFlow.getView().showProgress();
                signWithPin();
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void hideProgress() {
                authFlow.getView().hideProgress();
            }

            @Override
            public void showProgress() {
                authFlow.getView().showProgress();
            }
        });
        pinFlow.requestPinCheck(session.getDescription());
    }

    // ── PIN flows ─────────────────────────────────────────────────────────

    public void verifyPin(String pin) {
        // An empty PIN returns before progress is shown and before any save.
        if (StringUtils.isEmpty(pin)) return;
        authFlow.getView().showProgress();
        recordSaver.saveRecord(pin, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // Progress stays visible here; the signWithPin callbacks end it.
                signWithPin();
            }

            @Override
            public void onError(ErrorInfo error) {
                authFlow.getView().hideProgress();
                authFlow.getView().showMessage(
                        resources.getString(R.string.error_authenticon), false);
            }
        });
    }
    public void applySignature(PatientName result) {
        // Any change to the held signature redraws the sign mode. Passing null clears it, as
        // onSignClick does.
        signature = result;
        updateSignState();
    }



    // ── Save document ─────────────────────────────────────────────────────

    public void confirmSaveDocument() {
        if (view == null) return;
        // Sends the stored documentInfo and the held signature code. SaveConsentCallback then
        // advances signState.
        authFlow.getView().showProgress();
        objectUpdater.update(documentCode, documentTitle, documentInfo,
                getSignatureId(), new SaveConsentCallback(this));
    }

    // ── Flow completion ───────────────────────────────────────────────────

    public void completeSigning() {
        // Signatures are cleared before navigating, so the next screen gets the document id and
        // the current signState.
        view.clearSignatures();
        view.navigateNext(documentId, signState);
    }

    public void handleConfirmContinue() {
        // Without a patient step this goes back instead of moving forward.
        if (waitingPatientSign) {
            view.navigateNext(documentId, signState);
        } else {
            authFlow.getView().goBack();
        }
    }

    // ── Signature actions ─────────────────────────────────────────────────

    public void onSignClick() {
        // Acts as a toggle: with a signature held it resets and drops it; without one it starts
        // the consent submission.
        if (signature != null) {
            view.resetSignatureState();
            applySignature(null);
        } else {
            submitConsent();
        }
    }

    public void onPinSetup(final PatientName signature) {

        // Clears the title that startBiometricSetup may have set on the same PIN flow.
        pinFlow.setTitle(null);

        pinFlow.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                // The signature captured from the onPinSetup argument is submitted only after the
                // PIN is accepted.
                submitSignature(signature);
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void hideProgress() {
                authFlow.getView().hideProgress();
            }

            @Override
            public void showProgress() {
                authFlow.getView().showProgress();
            }
        });

        pinFlow.requestPinCheck(session.getDescription());
    }

    private void submitSignature(PatientName signature) {

        // Needs a loaded booking and consent record for the id, label and reference. On success
        // the backend's returned signature, not the local one, is applied and redraws the mode.
        recordLoader.onResult(
                session,
                profile.getId(),
                consentRecord.getLabel(),
                consentRecord.getReference(),
                signature,
                new ResultCallback<PatientName>() {

                    @Override
                    public void onSuccess(PatientName result) {
                        authFlow.getView().hideProgress();
                        applySignature(result);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        authFlow.getLoginPresenter().showInlineError(error, false);
                    }
                }
        );
    }

    // ── Skip / tear-down ──────────────────────────────────────────────────

    public void skipSigning() {
        // Applies the NONE layout for the current signState without changing it.
        SignMode.NONE.applyMode(view, signState, this::fetchDocument);
    }

    public void detach() {
        // Callbacks that check for a null view stop early after this. The signature store is also
        // cleared.
        view = null;
        signatureStore.clear();
    }
}
