/*
 * Creates a SessionLoader from a repository and executor, exposing its package-private constructor
 * to generated injection code.
 */
package app.petition.data;

import dagger.internal.Factory;

import app.util2.TaskExecutor;

import app.repository.ClinicalDataRepository;

public abstract class SessionLoaderFactory implements Factory {

    public static SessionLoader create(ClinicalDataRepository repository, TaskExecutor executor) {
        return new SessionLoader(repository, executor);
    }
}
