/*
 * Static factory that builds a RequestPresenter, forwarding its environment, category filter and
 * page source provider unchanged to the constructor.
 */
package app.cart;

import app.android.AndroidEnvironment;

import dagger.internal.Factory;

import app.usecase.CategoryFilter;

public abstract class RequestPresenterFactory implements Factory {
    public static RequestPresenter create(AndroidEnvironment env, CategoryFilter filter, PageSourceProvider pageSources) {
        return new RequestPresenter( env, filter, pageSources);
    }
}
