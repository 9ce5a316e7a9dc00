/*
 * Holds the data of a login session. fetchSession loads it through the CaseLoader using values
 * from the login config and stores the worker, unit, appointment and booking in fields. It then
 * passes them, together with the device dimensions, to the session view. The view is the Context
 * given to the constructor, so that context must implement SessionView. setLoginConfig must come
 * before fetchSession, and setDeviceInfo must come before setServerUrl, because both read those
 * fields without checks.
 */
package com.zenvemex.iycp.presentation.login;

import android.content.Context;

import app.login.BaseView;

import app.model3.Encounter;
import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.usecase.CaseLoader;

public final class LoginSession {
    private final CaseLoader repository;
    private final SessionView view;
    private Encounter permissions;
    private FormField user;
    private Booking preferences;
    private Worker profile;
    private Dimensions deviceInfo;
    private EpisodeReference loginConfig;
    private String serverUrl;

    LoginSession(Context context, CaseLoader loader) {
        // The cast throws ClassCastException when the context does not implement SessionView.
        view = (SessionView) context;
        repository = loader;
    }

    public void openLoginScreen() {
        view.showLoginScreen();
    }

    public Encounter getPermissions() {
        return permissions;
    }

    public FormField getUser() {
        return user;
    }

    public Booking getPreferences() {
        return preferences;
    }

    public Worker getProfile() {
        return profile;
    }

    public void fetchSession() {
        // The config's key supplies the host, client id and secret, and its value is passed as the
        // fourth argument.
        repository.loadValue(loginConfig.getKey().getHost(), loginConfig.getKey().getClientId(),
                loginConfig.getKey().getSecret(),
                loginConfig.getValue(), new CaseLoader.ValueCallback() {
                    @Override
                    public void onValueLoaded(AdmissionWithUnit result) {
                        // The fields are set before showSession, so getters called from the view
                        // already return the new data.
                        profile = result.getWorker();
                        user = result.getUnit();
                        permissions = result.getAppointment();
                        preferences = result.getBooking();
                        // deviceInfo is read when the result arrives, so a setDeviceInfo call made
                        // before that moment is the one passed on.
                        view.showSession(result.getUnit(), result.getBooking(), result.getAppointment(), profile, deviceInfo);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        // Errors are ignored
                    }
                });
    }

    public void setDeviceInfo(Dimensions info) {
        deviceInfo = info;
    }

    public void setLoginConfig(EpisodeReference config) {
        loginConfig = config;
    }

    public void setServerUrl(String url) {
        serverUrl = url;
        view.showServerUrl(url);
        view.applyColors(deviceInfo.getWidth(), deviceInfo.getHeight());
    }

    interface SessionView extends BaseView {
        void showServerUrl(String url);

        void showLoginScreen();

        void showSession(FormField unit, Booking booking, Encounter appointment,
                         Worker worker, Dimensions deviceInfo);
    }
}
