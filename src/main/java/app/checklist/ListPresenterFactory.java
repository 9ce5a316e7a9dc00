package app.checklist;

import app.inject.BindingFactory;

public abstract class ListPresenterFactory implements BindingFactory {
    /**
     * ListPresenter's constructor is package-private; the returned instance still needs all seven
     * PresenterInjector calls and then init.
     */
    public static ListPresenter create() {
        return new ListPresenter();
    }
}
