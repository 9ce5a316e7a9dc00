/*
 * Builds ConfirmRegistrationPresenter from its three dependencies through a static create method.
 * The method can reach the package-private constructor because both classes share a package.
 */
package com.zenvemex.iycp.presentation.white_list;

import dagger.internal.Factory;

import app.events.ResourceProvider;
import app.login.LoginPresenter;
import app.usecase.SmsCodeVerifier;

public abstract class ConfirmPresenterFactory implements Factory<ConfirmRegistrationPresenter> {
    public static ConfirmRegistrationPresenter create(SmsCodeVerifier smsService, LoginPresenter viewBinder, ResourceProvider resources) {
        return new ConfirmRegistrationPresenter(smsService, viewBinder, resources);
    }
}
