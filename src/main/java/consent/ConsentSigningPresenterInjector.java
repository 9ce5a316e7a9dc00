package consent;

import app.events.ResourceProvider;
import app.login.AuthFlow;

import com.zenvemex.iycp.presentation.consent_signing.DocumentSigner;

import storage.ConsentRepository;

import ui.dialog.DialogHelper;

/**
 * Field setters for ConsentSigningPresenter. All five must run before startSigning or any error
 * path, because those read the fields without null checks.
 */
public abstract class ConsentSigningPresenterInjector {
    public static void setDialogs(ConsentSigningPresenter presenter, DialogHelper dialogs) {
        presenter.dialogs = dialogs;
    }

    public static void setConsentRepository(ConsentSigningPresenter presenter, ConsentRepository repository) {
        presenter.consentRepository = repository;
    }

    public static void setResources(ConsentSigningPresenter presenter, ResourceProvider resources) {
        presenter.resources = resources;
    }

    public static void setLoader(ConsentSigningPresenter presenter, AuthFlow loader) {
        presenter.loader = loader;
    }

    public static void setConsentView(ConsentSigningPresenter presenter, DocumentSigner consentView) {
        presenter.consentView = consentView;
    }
}
