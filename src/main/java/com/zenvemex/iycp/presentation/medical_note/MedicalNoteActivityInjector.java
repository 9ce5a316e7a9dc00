/*
 * Static setters, one for each non-private field of MedicalNoteActivity. Each method writes one
 * dependency into the matching field without a null check. All of them must be set before
 * MedicalNoteActivity.onCreate reads them. BaseMedicalNoteActivity arranges this by injecting as
 * soon as the context becomes available.
 */
package com.zenvemex.iycp.presentation.medical_note;

import app.android.ActivityNavigatorImpl;
import app.data.AppLauncher;
import app.events.ResourceProvider;
import app.form.ui.FormViewImpl;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

public abstract class MedicalNoteActivityInjector
{
    /**
     * The class is abstract and has only static members, so it is never instantiated.
     */
    public static void injectAnnotationsHelper(final MedicalNoteActivity medicalNoteActivity, final ItemListPresenter annotationsHelper) {
        medicalNoteActivity.annotationsHelper = annotationsHelper;
    }
    
    public static void injectNoteHelper(final MedicalNoteActivity medicalNoteActivity, final ActivityNavigatorImpl noteHelper) {
        medicalNoteActivity.noteHelper = noteHelper;
    }
    
    public static void injectActivityLogger(final MedicalNoteActivity medicalNoteActivity, final UploadViewImpl activityLogger) {
        medicalNoteActivity.activityLogger = activityLogger;
    }
    
    public static void injectTextRenderer(final MedicalNoteActivity medicalNoteActivity, final Navigator textRenderer) {
        // textRenderer must be set before onCreate, whose first step extracts the intent arguments
        // through it.
        medicalNoteActivity.textRenderer = textRenderer;
    }
    
    public static void injectBackHandler(final MedicalNoteActivity medicalNoteActivity, final ActionRunner backHandler) {
        medicalNoteActivity.backHandler = backHandler;
    }
    
    public static void injectFlagHelper(final MedicalNoteActivity medicalNoteActivity, final AppLauncher flagHelper) {
        medicalNoteActivity.flagHelper = flagHelper;
    }
    
    public static void injectFormRenderer(final MedicalNoteActivity medicalNoteActivity, final FormViewImpl formRenderer) {
        medicalNoteActivity.formRenderer = formRenderer;
    }
    
    public static void injectPresenter(final MedicalNoteActivity medicalNoteActivity, final MedicalNotePresenter presenter) {
        // The activity later registers itself as this presenter's view in applyIntentArgs.
        medicalNoteActivity.presenter = presenter;
    }
    
    public static void injectResources(final MedicalNoteActivity medicalNoteActivity, final ResourceProvider resources) {
        medicalNoteActivity.resources = resources;
    }
    
    public static void injectRouter(final MedicalNoteActivity medicalNoteActivity, final AuthFlowController router) {
        // router serves both as the presenter's AuthFlow navigator and as an argument to the
        // header sheet.
        medicalNoteActivity.router = router;
    }
    
    public static void injectToolbarManager(final MedicalNoteActivity medicalNoteActivity, final ToolbarController toolbarManager) {
        medicalNoteActivity.toolbarManager = toolbarManager;
    }
}
