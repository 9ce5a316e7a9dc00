/*
 * Static setters assign the four injected fields of ScribeFormTemplatePresenter, each by plain
 * assignment. repository, resources and loadingController are read during loadTemplate and its
 * callbacks, so they must be set before it runs.
 */
package com.zenvemex.iycp.presentation.scribe;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.usecase.ProfileFetcher;
import app.usecase.CaseLoader;

/** Assigns the dependencies of {@link ScribeFormTemplatePresenter}. */
public abstract class ScribeFormTemplatePresenterInjector {

    public static void setRepository(ScribeFormTemplatePresenter scribeFormTemplatePresenter, CaseLoader repository) {
        scribeFormTemplatePresenter.repository = repository;
    }

    public static void setResources(ScribeFormTemplatePresenter scribeFormTemplatePresenter, ResourceProvider resources) {
        scribeFormTemplatePresenter.resources = resources;
    }

    public static void setSessionStore(ScribeFormTemplatePresenter scribeFormTemplatePresenter, ProfileFetcher sessionStore) {
        scribeFormTemplatePresenter.sessionStore = sessionStore;
    }

    /**
     * loadingController supplies runAfterLogin, the loading view and the login presenter used for
     * error retries.
     */
    public static void setLoadingController(ScribeFormTemplatePresenter scribeFormTemplatePresenter, AuthFlowController loadingController) {
        scribeFormTemplatePresenter.loadingController = loadingController;
    }
}
