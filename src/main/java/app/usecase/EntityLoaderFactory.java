/*
 * Builds an EntityLoader through the static create method, reaching its package-private
 * constructor from other packages.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.CachedPatientRepository;
import app.util2.TaskExecutor;

public abstract class EntityLoaderFactory implements Factory {
    public static EntityLoader create(CachedPatientRepository remote, TaskExecutor executor) {
        return new EntityLoader(remote, executor);
    }
}
