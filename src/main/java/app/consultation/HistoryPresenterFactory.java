/*
 * A static creation helper that marks itself as a Dagger Factory. It passes the constructor's four
 * dependencies through, and the two field dependencies still go through HistoryPresenterAccessor.
 */
package app.consultation;

import dagger.internal.Factory;
import app.events.ResourceProvider;
import app.usecase.ItemPersister;
import app.usecase.ItemsLoader;
import app.usecase.HistoryLoader;

public abstract class HistoryPresenterFactory implements Factory {
    public static HistoryPresenter create(HistoryLoader listLoader, ItemPersister itemPersister, ItemsLoader itemsLoader, ResourceProvider resourceProvider) {
        return new HistoryPresenter(listLoader, itemPersister, itemsLoader, resourceProvider);
    }
}
