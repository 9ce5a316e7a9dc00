/*
 * Static factory that builds a DocumentSync, giving outside code access to its package-private
 * constructor. Its parameters come in the same order as that constructor's and are passed straight
 * through.
 */
package app.usecase;

import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.CombinedItemRepository;
import app.repository.CachedPatientRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class TransferFactory implements dagger.internal.Factory {

    public static DocumentSync createTransfer(LocalStore localStore, TaskExecutor taskExecutor, DataFetcher dataSource, CachedRepository cachedRepo, CachedPatientRepository docRepository, CombinedItemRepository combinedRepository) {
        return new DocumentSync(localStore, taskExecutor, dataSource, cachedRepo, docRepository, combinedRepository);
    }
}
