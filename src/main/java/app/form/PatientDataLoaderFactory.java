/*
 * Builds a PatientDataLoader from an executor and a repository facade through its package-private
 * constructor.
 */
package app.form;

import app.repository.RepositoryFacade;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class PatientDataLoaderFactory implements Factory
{
    public static PatientDataLoader create(final TaskExecutor taskExecutor, final RepositoryFacade repositoryFacade) {
        return new PatientDataLoader(taskExecutor, repositoryFacade);
    }
}
