package app.form;

import app.repository.RepositoryFacade;
import app.util2.TaskExecutor;

import fa.d_2;

public abstract class PatientDataLoaderFactory implements d_2
{
    /**
     * Exposes the package-private constructor; arguments pass through unchanged.
     */
    public static PatientDataLoader create(final TaskExecutor taskExecutor, final RepositoryFacade repositoryFacade) {
        return new PatientDataLoader(taskExecutor, repositoryFacade);
    }
}
