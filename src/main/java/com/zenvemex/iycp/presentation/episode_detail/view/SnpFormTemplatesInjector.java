/*
 * Writes dependencies into a SnpFormTemplatesActivity through static setters, one per field. Each
 * setter takes the target and one object and assigns it directly, with no null check and no return
 * value. The fields are reached by plain assignment, so they must stay visible to this package.
 * Each setter writes a different field, so calls can come in any order, and a repeated call
 * replaces the earlier value.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import ui.dialog.DialogHelper;

import app.consultation.PatientSearchPresenter;

import app.login.ActionRunner;

import app.events.ResourceProvider;

import app.ui4.SnpFormDetailNavigator;
import app.ui4.SnpFormTemplatesNavigator;

import app.ui3.ToolbarController;

public abstract
class SnpFormTemplatesInjector {
    public static void injectFormTemplateService(SnpFormTemplatesActivity target, DialogHelper formTemplateService) {
        target.dialogs = formTemplateService;
    }

    /**
     * The navigator is stored in navigator.
     */
    public static void injectFormTemplateStore(SnpFormTemplatesActivity target, SnpFormTemplatesNavigator formTemplateStore) {
        target.navigator = formTemplateStore;
    }

    /**
     * The field written, not the method name, shows the role: this setter fills backHandler.
     */
    public static void injectFormTemplateMapper(SnpFormTemplatesActivity target, ActionRunner formTemplateMapper) {
        target.backHandler = formTemplateMapper;
    }

    public static void injectFormTemplateRouter(SnpFormTemplatesActivity target, PatientSearchPresenter formTemplateRouter) {
        target.presenter = formTemplateRouter;
    }

    public static void injectFormTemplateValidator(SnpFormTemplatesActivity target, ResourceProvider formTemplateValidator) {
        target.resources = formTemplateValidator;
    }

    public static void injectFormTemplateCache(SnpFormTemplatesActivity target, SnpFormDetailNavigator formTemplateCache) {
        target.formSubmitter = formTemplateCache;
    }

    public static void injectFormTemplateLogger(SnpFormTemplatesActivity target, ToolbarController formTemplateLogger) {
        target.toolbarView = formTemplateLogger;
    }
}
