package app.repository;

import app.events.ResourceProvider;
import app.scribe.ScribeFormRepository;

/**
 * Sets the package-visible dependencies of ClinicalDataRepository2 after construction. Each setter
 * overwrites any earlier value.
 */
public abstract class RepositoryInjector {
    public static void setSession(ClinicalDataRepository2 repository, ResourceProvider provider) {
        repository.session = provider;
    }

    public static void setLocalStore (ClinicalDataRepository2 repository, ScribeLocalRepository local) {
        repository.localStore = local;
    }

    public static void setServerSource(ClinicalDataRepository2 repository, ScribeFormRepository remote) {
        repository.serverSource = remote;
    }
}
