/*
 * Writes collaborators straight into a ConsultationPresenter's package-private fields, with one
 * static setter per field and no checks or other logic. The setters act after construction. Where
 * the constructor already filled a field (callService, context, navigator, recordLoader,
 * statusService, feedbackService, eventService), the setter replaces that value. Fields set only
 * here, such as accessChecker, summaryLoader or muteController, stay null until their setter runs,
 * and presenter methods that dereference them depend on that.
 */
package app.consultation;

import app.clinical.FormNavigator;
import app.clinical.SaveTask;
import app.clinical.SubmitTask;
import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.usecase.MupActionDispatcher;
import app.usecase.EntityLoader;
import app.usecase.FlagSaver2;
import app.usecase.PinSaver;
import app.usecase.ServiceHolder;
import app.usecase.ServiceRouter;
import app.usecase.SessionCloser;
import app.usecase.StatusChecker;
import app.usecase.UserFetcher;
import app.usecase.CaseLoader;

/**
 * Abstract with no instance members, so callers reach it only through its static setters.
 */
public abstract class ConsultationInjector {
    public static void setVideoCallService(ConsultationPresenter instance, SaveTask videoCallService) {
        instance.videoCallService = videoCallService;
    }

    public static void setStatusService(ConsultationPresenter instance, MupActionDispatcher statusService) {
        instance.statusService = statusService;
    }

    public static void setDataProvider(ConsultationPresenter instance, CaseLoader dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static void setConsultationService(ConsultationPresenter instance, ServiceRouter consultationService) {
        // The setter and parameter names differ from the target: this fills callService, the
        // router that startCall uses to pick a unit's form flow.
        instance.callService = consultationService;
    }

    public static void setAccessChecker(ConsultationPresenter instance, StatusChecker accessChecker) {
        instance.accessChecker = accessChecker;
    }

    public static void setNameProvider(ConsultationPresenter instance, PinSaver nameProvider) {
        // Fills phoneNameSource, which observeNames asks for the pin that the view shows as the
        // phone name.
        instance.phoneNameSource = nameProvider;
    }

    public static void setSummaryLoader(ConsultationPresenter instance, SubmitTask summaryLoader) {
        instance.summaryLoader = summaryLoader;
    }

    public static void setStatusLoader(ConsultationPresenter instance, UserFetcher statusLoader) {
        instance.statusLoader = statusLoader;
    }

    public static void setFeedbackService(ConsultationPresenter instance, SessionCloser feedbackService) {
        instance.feedbackService =(feedbackService);
    }

    public static void setContext(ConsultationPresenter instance, ResourceProvider context) {
        instance.context = context;
    }

    public static void setMuteController(ConsultationPresenter instance, FlagSaver2 muteController) {
        instance.muteController = muteController;
    }

    public static void setRouter(ConsultationPresenter instance, ScreenController router) {
        instance.router = router;
    }

    /**
     * Fills prescriptionService, which only checkTemplate uses to open the filtered form.
     */
    public static void setPrescriptionService(ConsultationPresenter instance, FormNavigator prescriptionService) {
        instance.prescriptionService = prescriptionService;
    }

    public static void setRecordLoader(ConsultationPresenter instance, EntityLoader recordLoader) {
        instance.recordLoader = recordLoader;
    }

    public static void setNavigator(ConsultationPresenter instance, AuthFlowController navigator) {
        instance.navigator = navigator;
    }
    public static void setEventService(ConsultationPresenter instance, ServiceHolder eventService) {
        instance.eventService = eventService;
    }

}
