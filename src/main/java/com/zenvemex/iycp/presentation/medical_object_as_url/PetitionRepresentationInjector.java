/*
 * Static setters that fill PetitionRepresentationActivity's package-visible dependency fields.
 * Each assigns its argument directly, and several setter names differ from the field they set.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.data.AppLauncher;
import app.document.DocumentPresenter;
import app.events.ResourceProvider;
import app.form.ui.FormViewImpl;
import app.login.AuthFlowController;
import app.login.ProgressView;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

public abstract class PetitionRepresentationInjector {

    public static void setAnnotationHandler(PetitionRepresentationActivity instance, ItemListPresenter annotationHandler) {
        instance.annotationHandler = annotationHandler;
    }

    /**
     * lifecycleTracker is released in onPause and shown again in onResume and bindData.
     */
    public static void setLifecycleTracker(PetitionRepresentationActivity instance, UploadViewImpl lifecycleTracker) {
        instance.lifecycleTracker = lifecycleTracker;
    }

    /**
     * intentExtras is read twice in onCreate, once by setupViews and once by readIntentArguments.
     */
    public static void setIntentReader(PetitionRepresentationActivity instance, Navigator intentExtras) {
        instance.intentExtras = intentExtras;
    }

    public static void setMenuController(PetitionRepresentationActivity instance, AppLauncher menuController) {
        instance.menuController = menuController;
    }

    public static void setActionHandler(PetitionRepresentationActivity instance, FormViewImpl actionHandler) {
        instance.actionHandler = actionHandler;
    }

    /**
     * viewAnimator is the DocumentPresenter attached to pdfView in onWriteComplete.
     */
    public static void setNavigationHelper(PetitionRepresentationActivity instance, DocumentPresenter viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }

    /**
     * The presenter must be set before onCreate, which configures it and starts loading.
     */
    public static void setPresenter(PetitionRepresentationActivity instance, MedicalObjectAsUrlPresenter petitionPresenter) {
        instance.petitionPresenter = petitionPresenter;
    }

    public static void setPageLoader(PetitionRepresentationActivity instance, ResourceProvider pageLoader) {
        instance.pageLoader = pageLoader;
    }

    /**
     * loadingTracker drives the progress view from the WebView's progress callback and is passed
     * to the presenter through setMessages.
     */
    public static void setTracker(PetitionRepresentationActivity instance, AuthFlowController loadingTracker) {
        instance.loadingTracker = loadingTracker;
    }

    public static void setToolbarHelper(PetitionRepresentationActivity instance, ToolbarController toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }

    /**
     * navigator is passed, together with pageLoader, to the superclass of PetitionWebViewClient
     * when the WebView is configured.
     */
    public static void setNavigator(PetitionRepresentationActivity instance, ProgressView navigator) {
        instance.navigator = navigator;
    }
}
