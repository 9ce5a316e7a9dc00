package app.login;

import android.content.Context;

/**
 * Asks the device to confirm the user's identity. The device's biometric prompt (androidx.biometric,
 * not served) is not rebuilt: this plain stand-in has no sensor and sends every request on to the
 * other login, as a device without biometrics does.
 */
public class BiometricAuthenticator {

    public void authenticate(Context context, String title, ActionCallback callback) {
        callback.onRetry();
    }
}
