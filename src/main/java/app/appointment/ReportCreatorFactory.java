package app.appointment;

import app.usecase.RecordLoader;

import app.repository.CachedClinicalRepository;

/**
 * Static creator that passes its four arguments unchanged to the package-private ReportCreator
 * constructor.
 */
public abstract class ReportCreatorFactory implements dagger.internal.Factory {
    public static ReportCreator create(CachedClinicalRepository repository, app.util2.TaskExecutor taskRunner, RecordLoader recordLoader, app.usecase.CaseLookup caseLookup) {
        return new ReportCreator(repository, taskRunner, recordLoader, caseLookup);
    }
}
