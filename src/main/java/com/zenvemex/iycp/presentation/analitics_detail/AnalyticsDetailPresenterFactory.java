/*
 * Declared abstract while implementing Dagger's Factory, yet all it adds is a static create
 * method. That method forwards every dependency, in order, to the package-private
 * AnalyticsDetailPresenter constructor, so code outside the package can build the presenter.
 */
package com.zenvemex.iycp.presentation.analitics_detail;

import android.content.Context;

import app.android.AndroidEnvironment;
import app.appointment.ReportCreator;
import app.login.AuthFlow;
import app.petition.data.PetitionVoider;
import app.pin.PinFlowController;
import app.ui2.ImputationPresenter;
import app.usecase.LookupService;
import app.usecase.NursingTaskUpdater;
import app.usecase.ValidityChecker;

import dagger.internal.Factory;

public abstract class AnalyticsDetailPresenterFactory implements Factory {


    public static AnalyticsDetailPresenter create(Context context,
                                                  AndroidEnvironment resources,
                                                  LookupService analysisService,
                                                  ReportCreator registrationService,
                                                  NursingTaskUpdater reportService,
                                                  ValidityChecker resultRepository,
                                                  AuthFlow uiController,
                                                  ImputationPresenter anotacionesPresenter,
                                                  PinFlowController sharingService, PetitionVoider signatureService) {
        // Argument order must match the constructor: the constructor casts context to the view,
        // and resources becomes the presenter's string source.
        return new AnalyticsDetailPresenter(context, resources, analysisService, registrationService, reportService, resultRepository, uiController,anotacionesPresenter, sharingService, signatureService);
    }

}
