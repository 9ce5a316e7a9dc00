/*
 * Holds the text typed into a VerifierDialog, submits it to a RecordSaver when confirmed, and
 * reports the result to an ActionCallback, recording a login first when asked to. VerifierDialog
 * sets itself as the view in its constructor and sets storeOnSuccess on every show, so the flag
 * always reflects the latest prompt.
 */
package app.pin;

import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.LoginView;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import app.usecase.LoginRecorder;
import app.usecase.RecordSaver;
import app.usecase.ResultCallback;

public class PinVerifier {

    /**
     * Replaced on every text change of the input field; null after resetPin, and also before
     * anything is typed.
     */
    private String pin;
    private ActionCallback listener;
    private final RecordSaver verifier;
    private final LoginRecorder pinStore;
    private final ResourceProvider resources;
    private boolean storeOnSuccess;
    public VerifierView view;

    public interface VerifierView extends LoginView {
        void showError(String message);

        void showProgress();

        void hideProgress();

        void showView();

        void dismiss();
    }

    PinVerifier(ResourceProvider resources, RecordSaver verifier, LoginRecorder pinStore) {
        this.verifier = verifier;
        this.resources = resources;
        this.pinStore = pinStore;
    }

    void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void setStoreOnSuccess(boolean storeOnSuccess) {
        this.storeOnSuccess = storeOnSuccess;
    }

    void setView(VerifierView view) {
        this.view = view;
    }

    /**
     * Closes the dialog, clears the text and reports a retry if a listener is set.
     */
    void resetPin() {
        view.dismiss();
        pin = null;
        if (listener != null) {
            listener.onRetry();
        }
    }

    void verifyPin() {
        view.showProgress();
        // On success the view is closed, a login is recorded only if storeOnSuccess was set, and
        // then the listener accepts. On error the listener is not notified; a 404 shows the sync
        // error text and every other error the general text, with an action that reopens the
        // dialog.
        verifier.saveRecord(pin, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void entity) {
                view.hideProgress();
                view.dismiss();
                if (storeOnSuccess) {
                    pinStore.recordLogin();
                }
                if (listener != null) {
                    listener.onAccept();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                view.hideProgress();
                if (error.getType() == ErrorCode.NOT_FOUNT_404) {
                    view.showError(resources.getString(R.string.sync_error));
                } else {
                    view.showError(resources.getString(R.string.general_error));
                }
            }
        });
    }

    void setPin(String pin) {
        this.pin = pin;
    }

    void showPinView() {
        view.showView();
    }
}
