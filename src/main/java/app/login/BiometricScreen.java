package app.login;

import android.content.Context;

import app.android.AndroidEnvironment;

import com.zenvemex.iycp.R;

import ui.dialog.DialogHelper;

/** The login screen of tablets: the device's biometric prompt. */
public class BiometricScreen implements LoginView {

    private final Context context;
    private final BiometricAuthenticator authenticator;
    private final AndroidEnvironment resources;
    private ActionCallback callback;

    public BiometricScreen(Context context, BiometricAuthenticator authenticator, AndroidEnvironment resources,
                           DialogHelper dialogs) {
        this.context = context;
        this.authenticator = authenticator;
        this.resources = resources;
    }

    @Override
    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showPrompt(String title) {
        authenticator.authenticate(context, title, callback);
    }

    @Override
    public String getPrefix() {
        return resources.getString(R.string.checkout_button);
    }

    /** Null: the prompt is shown directly, without checking the PIN service first. */
    @Override
    public String getSubtitle() {
        return null;
    }
}
