package app.login;

import app.model3.ErrorCode;
import app.model3.TypedValue2;

/** Turns a failed response into the message to show, and logs errors. */
public interface LoginService {

    void authenticate(TypedValue2 result, LoginErrorListener listener);

    void authenticateWithCode(TypedValue2 result, String code, LoginErrorListener listener);

    void reportError(ErrorCode errorCode, String message);
}
