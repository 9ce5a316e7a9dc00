package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.prescription.PreferencesStore;
import app.repository.CachedRepository;
import app.util2.TaskExecutor;

public abstract class SelectionRestorerFactory implements Factory {
    public static SelectionRestorer create(LocalStore idProvider,
                                           Object caseRepository,
                                           TaskExecutor taskRunner,
                                           PreferencesStore preferences,
                                           CachedRepository repository) {
        // caseRepository is cast to EpisodeLoader here. Any other non-null type throws
        // ClassCastException when the restorer is created, not later.
        return new SelectionRestorer(idProvider, (EpisodeLoader) caseRepository, taskRunner, preferences, repository);
    }

}
