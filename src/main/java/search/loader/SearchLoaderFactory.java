/*
 * Static creator, registered as a Dagger factory, that builds a new SearchLoader from the use
 * case, strings and presenter on each call.
 */
package search.loader;

import app.events.ResourceProvider;

import app.ui2.ImputationPresenter;

import app.usecase.LoadCaseCommand;

import dagger.internal.Factory;

/**
 * SearchLoader creator
 *
 */
public abstract class SearchLoaderFactory implements Factory {

    public static SearchLoader create(LoadCaseCommand c, ResourceProvider s, ImputationPresenter
            callback) {

        return new SearchLoader(c,s, callback);
    }
}
