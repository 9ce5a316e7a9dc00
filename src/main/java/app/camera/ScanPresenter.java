/*
 * Guides a two-step barcode check before submitting a request. verifyBag asks the expiration
 * checker about the bag, picks the first step and prompts for it. onScanResult then matches each
 * scan against the current step: a match on the wrist band step advances to the bag step, a match
 * on the bag step submits through the study requester, and a mismatch shows that step's error
 * dialog. pendingScan works as a lock that blocks new scans until a delayed clear, a submit error
 * action or reset releases it. The view, session, patient and bag setters must run before
 * verifyBag.
 */
package app.camera;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.TimeSpan;
import app.model3.ErrorInfo;
import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;
import app.threading.NewThreadExecutor;
import app.usecase.ExpirationChecker;
import app.usecase.StudyRequester;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ScanPresenter {

    private final AuthFlowController bagTag;
    private final ResourceProvider context;
    private final ExpirationChecker bagService;
    private final StudyRequester scanService;

    private ScanView view;
    /**
     * Set by the setters. bag supplies the display key the steps compare against and the id sent
     * with the request.
     */
    private Booking bag;
    private Encounter session;
    private FormField patient;

    /**
     * Null until verifyBag succeeds, and onScanResult needs it set.
     */
    private ScanStep currentStep;
    /**
     * The scan being handled; while it is non-null, onScanResult ignores new results.
     */
    private String pendingScan;

    public ScanPresenter(
            AuthFlowController bagTag,
            ResourceProvider context,
            ExpirationChecker bagService,
            StudyRequester scanService
    ) {
        this.bagTag = bagTag;
        this.context = context;
        this.bagService = bagService;
        this.scanService = scanService;
    }

    private void startScan() {
        // Only called when next() is non-null, so the step never becomes null here.
        currentStep = currentStep.next();

        view.showPrompt(currentStep.getPrompt(context));
        view.showStepReady();

        // The prompt changes now, but scans stay blocked until delayClear has slept and cleared
        // pendingScan on the main thread. The same code read again during that delay is therefore
        // ignored.
        new NewThreadExecutor()
                .execute(this::delayClear);
    }

    private void hideScanner() {
        view.showSuccess();
    }

    private void showWrongBag() {
        view.showWrongBagDialog();
    }

    private void showWrongPatient(String code, Booking bag) {
        view.showWrongPatientDialog(code, bag);
    }

    private void clearPending() {
        pendingScan = null;
    }

    private void delayClear() {
        try {
            // Blocks this background thread for the TimeSpan.SECOND_3 duration. An interrupt
            // becomes an unchecked exception on that thread, and pendingScan then stays set.
            Thread.sleep(TimeSpan.SECOND_3.getMillis());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        new MainThreadExecutor()
                .execute(this::clearPending);
    }

    private void submitScan(String code) {
        scanService.request(
                patient,
                session.getReference(),
                bag.getId(),
                code,
                new StudyRequester.StudyCallback() {
                    @Override
                    public void onSuccess() {
                        hideScanner();
                    }

                    @Override
                    public void onError(DataSourceException e) {
                        // An UNPROCESSABLE_ENTITY error gets a retry dialog with its details, and
                        // any other error gets a confirmation. Each path clears pendingScan only
                        // when its action runs. Success leaves pendingScan set, so later scans are
                        // ignored until reset.
                        if (e.getSourceError().getType()
                                == ErrorCode.UNPROCESSABLE_ENTITY) {
                            view.showRetryDialog(
                                    e.getSourceError(),
                                    this::clearPendingScan
                            );
                        } else {
                            view.confirmThenRun(this::clearPendingAfterError);
                        }
                    }

                    private void clearPendingScan() {
                        pendingScan = null;
                    }

                    private void clearPendingAfterError() {
                        pendingScan = null;
                    }
                }
        );
    }

    void showNetworkError() {
        bagTag.getView().showMessage(
                context.getString(R.string.scan_presenter_3),
                false
        );
    }

    /**
     * Synchronized so that two results arriving together cannot both pass the pendingScan check.
     */
    synchronized void onScanResult(String result) {
        if (pendingScan != null) {
            return;
        }

        pendingScan = result;

        // A mismatch leaves pendingScan set, so scanning resumes only after reset.
        if (currentStep.matches(result, bag)) {
            if (currentStep.next() != null) {
                startScan();
            } else {
                submitScan(result);
            }
        } else {
            // The switch covers both ScanError values.
            switch (currentStep.getError()) {
                case WRONG_PATIENT_NHC:
                    showWrongPatient(result, bag);
                    break;
                case WRONG_CHEMOTHERAPY_BAG:
                    showWrongBag();
                    break;
            }
        }
    }

    public void reset() {
        pendingScan = null;
    }

    public void setSession(Encounter s) {
        session = s;
    }

    public void setPatient(FormField p) {
        patient = p;
    }

    public void setBag(Booking b) {
        bag = b;
    }

    public void setView(ScanView view) {
        this.view = view;
    }

    public void verifyBag() {
        // Loading is shown through the auth flow's view and hidden in both callbacks.
        bagTag.getView().showLoading();

        bagService.checkExpired(
                patient,
                bag.getDisplayKey(),
                new ExpirationChecker.ExpirationCallback() {
                    @Override
                    public void onError(DataSourceException throwable) {
                        bagTag.getView().hideLoading();
                        bagTag.getLoginPresenter().handleError(
                                throwable.getSourceError(),
                                false
                        );
                    }

                    @Override
                    public void onSuccess(boolean valid) {
                        bagTag.getView().hideLoading();

                        // A true answer starts at the wrist band step; a false one goes straight
                        // to the bag step.
                        currentStep = valid
                                ? ScanStep.SCAN_PATIENT_WRIST_BAND
                                : ScanStep.SCAN_CHEMOTHERAPY_BAG;

                        view.clearPrompt();
                        view.showPrompt(
                                currentStep.getPrompt(context)
                        );
                    }
                }
        );
    }

    public void onVerifyFailed() {
        view.hideAllDialogs();
    }

    public void refreshScan() {
        // Does nothing before verifyBag has chosen a step.
        if (currentStep != null) {
            view.clearPrompt();
            view.showPrompt(
                    currentStep.getPrompt(context)
            );
        }
    }

    // ==============================
    // View
    // ==============================

    public interface ScanView {

        void showSuccess();

        void showStepReady();

        void clearPrompt();

        void showPrompt(String text);

        void confirmThenRun(Runnable action);

        void hideAllDialogs();

        void showWrongPatientDialog(String code, Booking bag);

        void showWrongBagDialog();

        void showRetryDialog(
                ErrorInfo e,
                Runnable retry
        );
    }

    // ==============================
    // Step state machine
    // ==============================

    private enum ScanStep {

        SCAN_PATIENT_WRIST_BAND {
            @Override
            public ScanError getError() {
                return ScanError.WRONG_PATIENT_NHC;
            }

            @Override
            public String getPrompt(ResourceProvider context) {
                return context.getString(
                        R.string.scan_presenter_2
                );
            }

            @Override
            public ScanStep next() {
                return SCAN_CHEMOTHERAPY_BAG;
            }

            @Override
            public boolean matches(
                    String result,
                    Booking bag
            ) {
                // The wrist band scan must equal the bag's display key exactly.
                return result.equals(bag.getDisplayKey());
            }
        },

        SCAN_CHEMOTHERAPY_BAG {
            @Override
            public ScanError getError() {
                return ScanError.WRONG_CHEMOTHERAPY_BAG;
            }

            @Override
            public String getPrompt(ResourceProvider context) {
                return context.getString(
                        R.string.scan_presenter
                );
            }

            @Override
            public ScanStep next() {
                // Null marks the last step, so onScanResult submits instead of advancing.
                return null;
            }

            @Override
            public boolean matches(
                    String result,
                    Booking bag
            ) {
                // Compares characters 11 to 18 of the scan with the display key left-padded with
                // zeros to eight characters. For key 4521 the padded key is 00004521, so
                // ABCDEFGHIJK00004521Z matches. A scan shorter than 19 characters, or a key longer
                // than eight, never matches.
                if (result.length() < 19) {
                    return false;
                }

                String key = bag.getDisplayKey();

                // Pad the key with zeros to eight characters
                while (key.length() < 8) {
                    key = "0" + key;
                }

                return result.substring(11, 19)
                        .equals(key);
            }
        };

        public abstract ScanError getError();

        public abstract String getPrompt(
                ResourceProvider context
        );

        public abstract ScanStep next();

        public abstract boolean matches(
                String result,
                Booking bag
        );
    }

    private enum ScanError {
        WRONG_PATIENT_NHC,
        WRONG_CHEMOTHERAPY_BAG
    }
}
