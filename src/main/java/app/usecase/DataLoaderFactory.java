/*
 * Builds a new DataLoader on each call. It shares DataLoader's package so it can use its
 * package-private constructor.
 */
package app.usecase;

import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

public abstract class DataLoaderFactory implements dagger.internal.Factory {
    public static DataLoader create(ClinicalDataRepository repo, TaskExecutor executor) {
        return new DataLoader(repo, executor);
    }
}
