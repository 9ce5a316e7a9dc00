package app.login;

import app.model3.ErrorCode;
import app.model3.ErrorInfo;

/** Turns a failed response into the message to show, and logs errors. */
public interface LoginService {

    void authenticate(ErrorInfo result, LoginErrorListener listener);

    void authenticateWithCode(ErrorInfo result, String code, LoginErrorListener listener);

    void reportError(ErrorCode errorCode, String message);
}
