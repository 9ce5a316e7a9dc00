/*
 * Builds AskForRegistrationPresenter from its four dependencies through a static create method.
 * The method can reach the presenter's package-private constructor because both classes share a
 * package.
 */
package com.zenvemex.iycp.presentation.white_list;

import dagger.internal.Factory;

import app.events.ResourceProvider;
import app.login.LoginPresenter;
import app.usecase.Authenticator;
import app.usecase.SettingSaver;

public abstract class AskForPresenterFactory implements Factory<AskForRegistrationPresenter> {
    public static AskForRegistrationPresenter create(Authenticator registrationService, SettingSaver smsService, LoginPresenter viewBinder, ResourceProvider resources) {
        return new AskForRegistrationPresenter(registrationService, smsService, viewBinder, resources);
    }
}
