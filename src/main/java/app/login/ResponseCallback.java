package app.login;

/** Runs once a login asked for by a failed response has been resolved. */
public interface ResponseCallback {

    void onResolved();
}
