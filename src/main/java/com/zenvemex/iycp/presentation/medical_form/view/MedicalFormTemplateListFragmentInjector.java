package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;
import app.checklist.ListPresenter;
import app.clinical.FormNavigator;
import app.events.SyncCallbacks;
import app.login.AuthFlowController;
import ui.dialog.DialogHelper;

/**
 * Sets the package-private dependencies of MedicalFormTemplateListFragment. onCreateView reads all of them,
 * so each setter must run before the fragment creates its view.
 */
public abstract class MedicalFormTemplateListFragmentInjector
{
    public static void injectTracker(final MedicalFormTemplateListFragment medicalFormFragment2, final SyncCallbacks tracker) {
        medicalFormFragment2.tracker = tracker;
    }
    
    public static void injectDialogHelper(final MedicalFormTemplateListFragment medicalFormFragment2, final DialogHelper dialogHelper) {
        medicalFormFragment2.dialogHelper = dialogHelper;
    }
    
    public static void injectSessionRepository(final MedicalFormTemplateListFragment medicalFormFragment2, final AuthFlowController sessionRepository) {
        medicalFormFragment2.sessionRepository = sessionRepository;
    }
    
    public static void injectPresenter(final MedicalFormTemplateListFragment medicalFormFragment2, final ListPresenter presenter) {
        medicalFormFragment2.presenter = presenter;
    }
    
    public static void injectResources(final MedicalFormTemplateListFragment medicalFormFragment2, final AndroidEnvironment resources) {
        medicalFormFragment2.resources = resources;
    }
    
    public static void injectNavigator(final MedicalFormTemplateListFragment medicalFormFragment2, final FormNavigator navigator) {
        medicalFormFragment2.navigator = navigator;
    }
}
