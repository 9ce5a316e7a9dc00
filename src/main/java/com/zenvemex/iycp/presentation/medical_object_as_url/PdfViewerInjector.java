/*
 * Static setters that fill PdfViewerActivity's package-visible dependency fields. Each assigns its
 * argument directly with no null check, and the activity reads these fields from onCreate onward.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.android.AndroidEnvironment;
import app.data.AppLauncher;
import app.document.DocumentPresenter;
import app.login.AuthFlowController;
import app.ui3.ToolbarController;
import app.ui4.PdfViewerNavigator;
import upload.UploadViewImpl;
import app.util2.RowBinder;

import ui.dialog.DialogHelper;

public abstract class PdfViewerInjector {

    public static void setDialogFactory(PdfViewerActivity instance, DialogHelper dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static void setViewerLifecycle(PdfViewerActivity instance, UploadViewImpl viewerLifecycle) {
        instance.viewerLifecycle = viewerLifecycle;
    }

    /**
     * Sets documentIdReader, which loadDocumentFromIntent asks for the PDF id. setIntentExtractor
     * sets a second field of the same type, which startPresenter reads for the label, file name,
     * path and subtitle.
     */
    public static void setIntentReader(PdfViewerActivity instance, PdfViewerNavigator documentIdReader) {
        instance.documentIdReader = documentIdReader;
    }

    public static void setBannerController(PdfViewerActivity instance, AppLauncher bannerController) {
        instance.bannerController = bannerController;
    }

    public static void setViewBinder(PdfViewerActivity instance, RowBinder viewBinder) {
        instance.viewBinder = viewBinder;
    }

    public static void setDocumentPresenter(PdfViewerActivity instance, DocumentPresenter documentPresenter) {
        instance.documentPresenter = documentPresenter;
    }

    public static void setIntentExtractor(PdfViewerActivity instance, PdfViewerNavigator intentExtractor) {
        instance.intentExtractor = intentExtractor;
    }

    /**
     * The presenter set here is attached in onCreate and detached by closeViewer.
     */
    public static void setPdfPresenter(PdfViewerActivity instance, PdfViewerPresenter pdfPresenter) {
        instance.pdfPresenter = pdfPresenter;
    }

    /**
     * resources supplies the two dialog messages in showLoadError and is also passed to
     * ContentFileManager.
     */
    public static void setResources(PdfViewerActivity instance, AndroidEnvironment resources) {
        instance.resources = resources;
    }

    /**
     * In the activity, eventTracker is used only when applyWindowStyle builds the upload sheet.
     */
    public static void setEventTracker(PdfViewerActivity instance, AuthFlowController eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void setToolbarHelper(PdfViewerActivity instance, ToolbarController toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }
}
