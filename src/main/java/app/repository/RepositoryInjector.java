package app.repository;

import app.events.ResourceProvider;
import app.scribe.ScribeFormRepository;

/**
 * Sets the package-visible dependencies of ScribeDataRepository after construction. Each setter
 * overwrites any earlier value.
 */
public abstract class RepositoryInjector {
    public static void setSession(ScribeDataRepository repository, ResourceProvider provider) {
        repository.session = provider;
    }

    public static void setLocalStore (ScribeDataRepository repository, ScribeLocalRepository local) {
        repository.localStore = local;
    }

    public static void setServerSource(ScribeDataRepository repository, ScribeFormRepository remote) {
        repository.serverSource = remote;
    }
}
