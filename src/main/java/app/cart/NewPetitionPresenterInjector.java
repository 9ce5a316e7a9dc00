package app.cart;

import app.appointment.PetitionCreatorImpl;
import app.appointment.RequestBuilder;
import app.clinical.StatusUpdater;
import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.pin.PinFlowController;
import app.usecase.DocumentLoader;

/**
 * Setter names differ from the fields they write: setEntity writes requestSender, setFormat
 * connectionManager, setDefinition submitter, setSessionConfig loader, setPolicy router,
 * setProgress analytics.
 */
public abstract class NewPetitionPresenterInjector {
    public static void setEntity(NewPetitionPresenter newPetitionPresenter, PetitionCreatorImpl petitionCreatorImpl) {
        newPetitionPresenter.requestSender = petitionCreatorImpl;
    }

    public static void setFormat(NewPetitionPresenter newPetitionPresenter, DocumentLoader documentLoader) {
        newPetitionPresenter.connectionManager = documentLoader;
    }

    public static void setDefinition(NewPetitionPresenter newPetitionPresenter, RequestBuilder requestBuilder) {
        newPetitionPresenter.submitter = requestBuilder;
    }

    public static void setSessionConfig(NewPetitionPresenter newPetitionPresenter, PinFlowController pinFlowController) {
        newPetitionPresenter.loader = pinFlowController;
    }

    public static void setContext(NewPetitionPresenter newPetitionPresenter, ResourceProvider resourceProvider) {
        newPetitionPresenter.resources = resourceProvider;
    }

    public static void setPolicy(NewPetitionPresenter newPetitionPresenter, AuthFlowController authFlowController) {
        newPetitionPresenter.router = authFlowController;
    }

    public static void setProgress(NewPetitionPresenter newPetitionPresenter, StatusUpdater statusUpdater) {
        newPetitionPresenter.analytics = statusUpdater;
    }
}
