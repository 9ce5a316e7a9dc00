package app.login;

import android.util.Log;

import app.events.ResourceProvider;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

/**
 * Gives the message of a failed response: the one given, else the response's own text, else a
 * general one. A 401 has no message: it ends the session.
 */
public class ErrorMessageService implements LoginService {

    private final ResourceProvider resources;

    public ErrorMessageService(ResourceProvider resources) {
        this.resources = resources;
    }

    @Override
    public void authenticate(ErrorInfo result, LoginErrorListener listener) {
        authenticateWithCode(result, null, listener);
    }

    @Override
    public void authenticateWithCode(ErrorInfo result, String message, LoginErrorListener listener) {
        if (result.getType() == ErrorCode.AUTH_ERROR_401) {
            listener.skipLogin();
        } else if (!StringUtils.isEmpty(message)) {
            listener.showMessage(message);
        } else if (!StringUtils.isEmpty(result.getValue())) {
            listener.showMessage(result.getValue());
        } else {
            listener.showMessage(resources.getString(result.getType().isRetryable() ? R.string.error_dialog_message : R.string.comm_error_no_connection));
        }
    }

    @Override
    public void reportError(ErrorCode errorCode, String message) {
        Log.e("LoginService", errorCode + ": " + message);
    }
}
