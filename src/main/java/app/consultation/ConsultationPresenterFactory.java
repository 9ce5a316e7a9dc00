/*
 * Builds a ConsultationPresenter through one static create method that passes its seven arguments
 * to the constructor in the same order.
 */
package app.consultation;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.usecase.MupActionDispatcher;
import app.usecase.EntityLoader;
import app.usecase.ServiceHolder;
import app.usecase.ServiceRouter;
import app.usecase.SessionCloser;

import dagger.internal.Factory;

public abstract class ConsultationPresenterFactory implements Factory {
    /**
     * leadGateway becomes the presenter's context, loginSession its navigator and videoCallService
     * its record loader.
     */
    public static ConsultationPresenter create(ResourceProvider leadGateway, ServiceRouter consultationService, AuthFlowController loginSession, EntityLoader videoCallService, MupActionDispatcher dispatcherService, SessionCloser feedbackService, ServiceHolder eventService) {
        return new ConsultationPresenter(leadGateway, consultationService, loginSession, videoCallService, dispatcherService, feedbackService, eventService);
    }
}
