package app.login;

/** What a LoginService reports for a failed response: a message to show, or nothing to show. */
public interface LoginErrorListener {

    void showMessage(String error);

    void skipLogin();
}
