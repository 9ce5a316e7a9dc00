/*
 * Collects a four-digit entry from a PinView, submits it to a step chosen by the current PinMode,
 * and turns the result into a listener call or a new prompt. The view is set by the PinScreen
 * constructor, and the listener and verifier dialog through setters, all before any flow starts.
 * startPinFlow first opens the VerifierDialog, whose accept or retry decides the next prompt.
 * After a successful submit with a listener set, mode returns to CHECK_PIN.
 */
package app.pin;

import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.LoginView;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import app.usecase.ConfigUpdater;
import app.usecase.ConfirmationService;
import app.usecase.DeleteConfirmer;
import app.usecase.LoginRecorder;
import app.usecase.ObjectDeleter;

import java.util.ArrayList;
import java.util.List;

public class PinPresenter {

    /**
     * Digits entered so far, at most four. An error leaves it at four, so later digits are ignored
     * until deleteDigit shortens it or reset or startPinChange clears it.
     */
    private String input;
    private PinMode mode;
    /**
     * The text most recently passed to startPinChange; restartPinCreation shows it again.
     */
    private String pendingPin;
    /**
     * The text shown before pendingPin, shown again after a successful submit in a validating
     * mode; startPinFlow's accept overwrites it with the flow title.
     */
    private String previousPin;
    private PinView view;
    private final ResourceProvider resources;
    private ActionCallback listener;
    private VerifierDialog verifierDialog;
    private final LoginRecorder pinStore;
    private final List steps;

    PinPresenter(ResourceProvider resources, ConfigUpdater configUpdater,
                 ObjectDeleter objectDeleter, ConfirmationService confirmationService,
                 LoginRecorder recorder) {
        this.resources = resources;
        this.input = "";
        this.mode = PinMode.CHECK_PIN;
        this.pinStore = recorder;
        // Indexed by PinMode ordinal: one step per mode
        this.steps = new ArrayList();
        // CREATE_PIN_WITH_VALIDATION and CREATE_PIN map to objectDeleter, CHECK_PIN to
        // configUpdater, and both MODIFY modes to confirmationService, so reordering PinMode
        // constants changes which step runs.
        this.steps.add(objectDeleter);
        this.steps.add(configUpdater);
        this.steps.add(confirmationService);
        this.steps.add(confirmationService);
        this.steps.add(objectDeleter);
    }

    private void submitEntry() {
        view.showProgress();
        ((DeleteConfirmer) steps.get(mode.ordinal())).confirmDelete(input, new DeleteConfirmer.DeleteConfirmCallback() {
            @Override
            public void onSuccess(Object entity) {
                input = "";
                view.hideProgress();
                view.dismiss();
                // Without a listener only input is cleared and the mode is kept. With one, the
                // branch order matters: MODIFY_PIN and CREATE_PIN accept, validating modes prompt
                // again with previousPin, and CHECK_PIN records the login before accepting.
                if (listener != null) {
                    if (mode.isCreation()) {
                        listener.onAccept();
                    } else if (mode.needsValidation()) {
                        view.showPrompt(previousPin);
                    } else {
                        previousPin = null;
                        pinStore.recordLogin();
                        listener.onAccept();
                    }
                    mode = PinMode.CHECK_PIN;
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                view.hideProgress();
                // A 401 shows the mode's hint text; every other error shows its title text. input
                // is not cleared on either path.
                if (error.getType() == ErrorCode.AUTH_ERROR_401) {
                    view.showError(resources.getString(mode.getHintRes()));
                } else {
                    view.showError(resources.getString(mode.getTitleRes()));
                }
            }

            @Override
            public void showError(String message) {
                view.hideProgress();
                view.showErrorWithRetry(message);
            }
        });
    }

    /**
     * The verifier dialog is shown without recording a login, and the callback is attached only
     * afterwards. On accept, startPinChange inside showPrompt sets previousPin first, so the
     * assignment after it must stay last for the title to remain.
     */
    public void startPinFlow(final String title, final boolean validate) {
        verifierDialog.showDialog(resources.getString(R.string.have_pin_title), false);
        verifierDialog.setCallback(new ActionCallback() {
            @Override
            public void onAccept() {
                view.dismiss();
                mode = mode == PinMode.MODIFY_PIN ? mode : PinMode.MODIFY_PIN_WITH_VALIDATION;
                view.showPrompt(resources.getString(R.string.number_pin_title));
                previousPin = title;
            }

            @Override
            public void onRetry() {
                // With validate set, the user goes back to checking the current PIN; otherwise the
                // listener is notified, and here, unlike elsewhere, it is not checked for null.
                if (validate) {
                    mode = PinMode.CHECK_PIN;
                    view.showPrompt(title);
                } else {
                    view.dismiss();
                    listener.onRetry();
                }
            }

            @Override
            public void showProgress() {
                view.showProgress();
            }

            @Override
            public void hideProgress() {
                view.hideProgress();
            }
        });
    }

    void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    void setMode(PinMode mode) {
        this.mode = mode;
    }

    public void setVerifierDialog(VerifierDialog verifierDialog) {
        this.verifierDialog = verifierDialog;
    }

    void setView(PinView view) {
        this.view = view;
    }

    /**
     * Clears every piece of entry state and reports a retry to the listener if one is set.
     */
    void reset() {
        view.dismiss();
        previousPin = null;
        input = "";
        mode = PinMode.CHECK_PIN;
        if (listener != null) {
            listener.onRetry();
        }
    }

    void appendDigit(String digit) {
        // Example: input "123" plus "4" becomes "1234", four dots fill and the entry is submitted;
        // a fifth tap is ignored.
        if (input.length() < 4) {
            input = input.concat(digit);
            view.fillDots(input.length());
            if (input.length() == 4) {
                submitEntry();
            }
        }
    }

    void deleteDigit() {
        if (!input.isEmpty()) {
            input = input.substring(0, input.length() - 1);
            view.fillDots(input.length());
        }
    }

    void showPinScreen() {
        view.showPin();
    }

    /**
     * Runs from the error dialog's action; validating modes discard the whole entry instead of
     * letting the user correct it.
     */
    void onPinScreenShown() {
        view.showPinView();
        if (mode.isValidating()) {
            reset();
        }
    }

    /**
     * Restarts with the current prompt text and validate set, so a retry at the verifier step
     * returns to CHECK_PIN.
     */
    void restartPinCreation() {
        view.dismiss();
        startPinFlow(pendingPin, true);
    }

    /**
     * Constructor arguments are (titleRes, hintRes, validating); the ordinal order also indexes
     * the steps list.
     */
    public enum PinMode {
        CREATE_PIN_WITH_VALIDATION(R.string.empty_title, R.string.empty_title, true),
        CHECK_PIN(R.string.site_label, R.string.error_title, false),
        MODIFY_PIN_WITH_VALIDATION(R.string.filters_title, R.string.filters_title, true),
        MODIFY_PIN(R.string.filters_title, R.string.filters_title, false),
        CREATE_PIN(R.string.empty_title, R.string.empty_title, false);

        private final int hintRes;
        private final boolean validating;
        private final int titleRes;

        PinMode(int titleRes, int hintRes, boolean validating) {
            this.titleRes = titleRes;
            this.hintRes = hintRes;
            this.validating = validating;
        }

        public int getHintRes() {
            return hintRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public boolean isValidating() {
            return validating;
        }

        /**
         * True only for the two non-validating modes other than CHECK_PIN, which accept directly
         * after a successful submit.
         */
        public boolean isCreation() {
            return this == MODIFY_PIN || this == CREATE_PIN;
        }

        public boolean needsValidation() {
            return validating;
        }
    }

    /**
     * Shifts the old pending text into previousPin, clears the entry, and shows the forgot control
     * only in CHECK_PIN.
     */
    void startPinChange(String pin) {
        previousPin = pendingPin;
        pendingPin = pin;
        input = "";
        view.setForgotVisible(mode == PinMode.CHECK_PIN);
        view.setDisplayText(pin);
    }

    public interface PinView extends LoginView {
        void showProgress();

        void showPin();

        void showPinView();

        void showError(String message);

        void showErrorWithRetry(String message);

        void setDisplayText(String text);

        void setForgotVisible(boolean visible);

        void fillDots(int count);

        void hideProgress();

        void dismiss();
    }
}
