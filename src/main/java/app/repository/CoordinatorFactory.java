/*
 * Static create builds a RecordCoordinator; the first argument is cast to ItemRemoteRepository, so
 * any other type fails with ClassCastException.
 */
package app.repository;

public abstract class CoordinatorFactory implements dagger.internal.Factory{
    public static RecordCoordinator create(Object remoteClinicalTreeDataSource,
                                           LocalEntryRepository localRepos) {
        return new RecordCoordinator((ItemRemoteRepository)remoteClinicalTreeDataSource, localRepos);
    }
}
