package com.zenvemex.iycp.presentation.login;

import android.content.Context;

import app.login.BaseView;

import app.model3.Appointment2;
import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.Reference2;
import app.model3.TypedValue2;
import app.model3.Worker2;

import app.usecase.ValueLoader2;

/**
 * Holds the session data loaded by fetchSession. The getters return null until a load succeeds.
 */
public final class LoginSession {
    private final ValueLoader2 repository;
    private final SessionView view;
    private Appointment2 permissions;
    private FormField user;
    private Booking preferences;
    private Worker2 profile;
    private Dimensions deviceInfo;
    private Reference2 loginConfig;
    private String serverUrl;

    LoginSession(Context context, ValueLoader2 loader) {
        // The context must implement SessionView, or this cast throws ClassCastException at
        // construction.
        view = (SessionView) context;
        repository = loader;
    }

    public void openLoginScreen() {
        view.showLoginScreen();
    }

    public Appointment2 getPermissions() {
        return permissions;
    }

    public FormField getUser() {
        return user;
    }

    public Booking getPreferences() {
        return preferences;
    }

    public Worker2 getProfile() {
        return profile;
    }

    public void fetchSession() {
        // setLoginConfig must be called first; host, client id and secret come from its key.
        // Errors are ignored, so the fields keep their earlier values. deviceInfo is passed on
        // even if it is still null.
        repository.loadValue(loginConfig.getKey().getHost(), loginConfig.getKey().getClientId(),
                loginConfig.getKey().getSecret(),
                loginConfig.getValue(), new ValueLoader2.ValueCallback() {
                    @Override
                    public void onValueLoaded(AdmissionWithUnit result) {
                        profile = result.getWorker();
                        user = result.getUnit();
                        permissions = result.getAppointment();
                        preferences = result.getBooking();
                        view.showSession(result.getUnit(), result.getBooking(), result.getAppointment(), profile, deviceInfo);
                    }

                    @Override
                    public void onError(TypedValue2 error) {
                        // Errors are ignored
                    }
                });
    }

    public void setDeviceInfo(Dimensions info) {
        deviceInfo = info;
    }

    public void setLoginConfig(Reference2 config) {
        loginConfig = config;
    }

    public void setServerUrl(String url) {
        serverUrl = url;
        view.showServerUrl(url);
        // setDeviceInfo must be called before this, because width and height are read from it.
        view.applyColors(deviceInfo.getWidth(), deviceInfo.getHeight());
    }

    interface SessionView extends BaseView {
        void showServerUrl(String url);

        void showLoginScreen();

        void showSession(FormField unit, Booking booking, Appointment2 appointment,
                         Worker2 worker, Dimensions deviceInfo);
    }
}
