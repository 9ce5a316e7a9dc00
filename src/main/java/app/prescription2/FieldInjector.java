/*
 * Static setters that fill each package-private dependency field of a SubmitPresenter, one method
 * per field, for Dagger-style member injection. Each method only assigns its argument to the
 * matching field, with no check, so a null argument leaves that field null. The presenter reads
 * these fields in its load, upload and submit chains, so each one must be set before the presenter
 * methods that use it run.
 */
package app.prescription2;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.petition.data.ProtocolFetchApi;
import app.petition.data.ListSaver;
import app.petition.data.ProtocolSubmitter;
import app.petition.data.SessionClearer;
import app.sync3.RecordFetcher;
import app.usecase.SelectedCenterLoader;
import app.usecase.StringLoader;
import app.usecase.CaseLoader;

/**
 * Holds only static members and is used without an instance; the target presenter is always passed
 * explicitly.
 */
public abstract class FieldInjector {
    public static void injectRepository(SubmitPresenter instance, RecordFetcher repository) {
        instance.repository = repository;
    }

    public static void injectNavigator(SubmitPresenter instance, SelectedCenterLoader navigator) {
        instance.navigator = navigator;
    }

    public static void injectLoader(SubmitPresenter instance, CaseLoader loader) {
        instance.loader = loader;
    }

    public static void injectListLoader(SubmitPresenter instance, ProtocolFetchApi listLoader) {
        instance.listLoader = listLoader;
    }

    public static void injectBatchSender(SubmitPresenter instance, ProtocolSubmitter batchSender) {
        instance.batchSender = batchSender;
    }

    public static void injectGateway(SubmitPresenter instance, StringLoader gateway) {
        instance.gateway = gateway;
    }

    public static void injectSaver(SubmitPresenter instance, SessionClearer saver) {
        instance.saver = saver;
    }

    /**
     * The ResourceProvider set here is where the presenter and its callbacks read their error
     * message strings.
     */
    public static void injectContext(SubmitPresenter instance, ResourceProvider context) {
        instance.context = context;
    }

    public static void injectUploader(SubmitPresenter instance, ListSaver uploader) {
        instance.uploader = uploader;
    }

    public static void injectView(SubmitPresenter instance, AuthFlowController view) {
        instance.view = view;
    }
}
