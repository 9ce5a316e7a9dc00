/*
 * Static setters that each write one dependency straight into a package-visible field of a
 * MultipleSelectionPetitionQuestionActivity. They keep no state and validate nothing, so a null
 * argument is stored as null and a repeated call overwrites the earlier value. The method names do
 * not describe the field they fill, so match each method to its field by the assignment in its
 * body.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.cart.InterconsultationModel;
import app.data.AppLauncher;
import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.petition.MultipleSelectionIntentHelper;
import app.ui3.SearchInputController;
import upload.UploadViewImpl;

public abstract class MultipleSelectionPetitionQuestionActivityInjector {

    public static void injectPetitionSession(MultipleSelectionPetitionQuestionActivity target, UploadViewImpl petitionNavigator) {
        target.petitionNavigator = petitionNavigator;
    }

    public static void injectNavigator(MultipleSelectionPetitionQuestionActivity target, MultipleSelectionIntentHelper params) {
        target.params = params;
    }

    /**
     * Fills backHandler with the ActionRunner; the dialogs field is filled by injectFormatter
     * instead.
     */
    public static void injectBinder(MultipleSelectionPetitionQuestionActivity target, ActionRunner dialogs) {
        target.backHandler = dialogs;
    }

    public static void injectRepository(MultipleSelectionPetitionQuestionActivity target, AppLauncher screenHelper) {
        target.screenHelper = screenHelper;
    }

    public static void injectAnswerStore(MultipleSelectionPetitionQuestionActivity target, InterconsultationModel presenter) {
        target.presenter = presenter;
    }

    public static void injectListener(MultipleSelectionPetitionQuestionActivity target, ResourceProvider resourceProvider) {
        target.resourceProvider = resourceProvider;
    }

    /**
     * The AuthFlowController lands in the field named dialogs.
     */
    public static void injectFormatter(MultipleSelectionPetitionQuestionActivity target, AuthFlowController toolbarHelper) {
        target.dialogs = toolbarHelper;
    }

    public static void injectValidator(MultipleSelectionPetitionQuestionActivity target, SearchInputController selectionController) {
        target.selectionController = selectionController;
    }

}
