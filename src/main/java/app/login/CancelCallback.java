package app.login;

/** Told when the user cancels the email prompt. */
public interface CancelCallback {

    void onCancel();
}
