/*
 * Static creation point for DetailLoader, which can call its package-private constructor because
 * both share a package.
 */
package app.petition.data;

import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class DetailLoaderFactory implements Factory {

    public static DetailLoader create(TaskExecutor executor, ClinicalDataRepository dataSource) {
        return new DetailLoader(executor, dataSource);
    }
}
