/*
 * Builds a RepositoryFacade for Dagger, casting the three untyped arguments in remote, local,
 * router order.
 */
package app.repository;

import dagger.internal.Factory;

public abstract class RepositoryFacadeFactory implements Factory {
    public static RepositoryFacade create(Object arg0, Object arg1, Object arg2, FormStorage arg3) {
        return new RepositoryFacade((RemoteFormRepository) arg0, (ResponseStore) arg1, (SpecialtyDataRouter) arg2, arg3);
    }
}
