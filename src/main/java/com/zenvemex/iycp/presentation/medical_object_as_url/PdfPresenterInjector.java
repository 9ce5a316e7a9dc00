/*
 * Static setters that write a PdfViewerPresenter's package-visible dependency fields from outside
 * the instance, replacing what its constructor stored. Each one assigns its argument to one field
 * with no check.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.usecase.ServiceRouter;

public abstract class PdfPresenterInjector {

    public static void setDocumentRepository(PdfViewerPresenter instance, ServiceRouter documentRepository) {
        instance.documentRepository = documentRepository;
    }

    public static void setLoader(PdfViewerPresenter instance, ResourceProvider loader) {
        instance.loader = loader;
    }

    public static void setEventTracker(PdfViewerPresenter instance, AuthFlowController eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
