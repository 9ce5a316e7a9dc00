package app.login;

/**
 * Outcome of a gated action (a PIN check or a login): accepted, to be retried, and the loading
 * hooks around it.
 */
public interface ActionCallback {

    void onAccept();

    void onRetry();

    void showProgress();

    void hideProgress();
}
