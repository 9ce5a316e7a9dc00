/*
 * Static setters that fill WorkPlanConfirmationView's package-private fields one at a time, even
 * though the first parameter is named presenter. bindView reads sessionStore, presenter,
 * settingsStore, allergiesFeature, localizationStore, dispatcher, validator and navigator, so
 * those setters must run before it. Each method only assigns, with no null check.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import confirmation.ConfirmationPresenter;

import app.android.ActivityNavigatorImpl;

import app.usecase.SessionStateChecker;
import app.repository.DelegatingRepository;

import app.ui.widgets.TextHelper;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.login.LoginPresenter;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public abstract class WorkPlanConfirmationViewInjector {

    public static void injectSessionStore(WorkPlanConfirmationView presenter, ActivityNavigatorImpl sessionStore) {
        presenter.sessionStore = sessionStore;
    }

    public static void injectTaskRepository(WorkPlanConfirmationView presenter, DelegatingRepository taskRepository) {
        presenter.taskRepository = taskRepository;
    }

    public static void injectSettingsStore(WorkPlanConfirmationView presenter, DialogFactory settingsStore) {
        presenter.settingsStore = settingsStore;
    }

    public static void injectAllergiesFeature(WorkPlanConfirmationView presenter, com.zenvemex.iycp.presentation.allergies.AllergiesScreen allergiesFeature) {
        presenter.allergiesFeature = allergiesFeature;
    }

    public static void injectFormStore(WorkPlanConfirmationView presenter, DialogHelper formStore) {
        presenter.formStore = formStore;
    }

    /**
     * Despite its name, this assigns the validator field (a FlagLoader), which onPatientLoaded
     * passes to the form adapter.
     */
    public static void injectNavigator(WorkPlanConfirmationView presenter, FlagLoader validator) {
        presenter.validator = validator;
    }

    public static void injectWorkPlanRepository(WorkPlanConfirmationView presenter, SessionStateChecker workPlanRepository) {
        presenter.workPlanRepository = workPlanRepository;
    }

    /**
     * This is the presenter that bindView attaches the view to and starts.
     */
    public static void injectPresenter(WorkPlanConfirmationView view, ConfirmationPresenter presenter) {
        view.presenter = presenter;
    }

    public static void injectAnswerRepository(WorkPlanConfirmationView presenter, LoginPresenter answerRepository) {
        presenter.answerRepository = answerRepository;
    }

    public static void injectDispatcher(WorkPlanConfirmationView presenter, FlagSetter dispatcher) {
        presenter.dispatcher = dispatcher;
    }

    /**
     * Despite its name, this assigns the navigator field (a TextHelper), which the form adapter
     * receives.
     */
    public static void injectValidator(WorkPlanConfirmationView presenter, TextHelper navigator) {
        presenter.navigator = navigator;
    }

    public static void injectLocalizationStore(WorkPlanConfirmationView presenter, DateTimePicker localizationStore) {
        presenter.localizationStore = localizationStore;
    }
}
