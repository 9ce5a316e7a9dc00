/*
 * Dagger-style factory whose static create builds an ItemListPresenter.
 */
package itemlist;

import app.android.AndroidEnvironment;

import app.usecase.ExternalListFetcher;
import app.usecase.ItemSaver;
import app.usecase.ListSaver;
import app.usecase.CaseLoader;

public abstract class ItemListPresenterFactory implements dagger.internal.Factory {

    /**
     * Public entry point to the package-private constructor. It passes the five dependencies
     * through in the same order.
     */
    public static ItemListPresenter create(AndroidEnvironment context,
                                           CaseLoader searcher,
                                           ExternalListFetcher pageLoader,
                                           ItemSaver itemSaver,
                                           ListSaver refresher) {
        return new ItemListPresenter(context, searcher, pageLoader, itemSaver, refresher);
    }
}
