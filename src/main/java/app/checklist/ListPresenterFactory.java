/*
 * Creates a bare ListPresenter; its collaborators are set afterwards through PresenterInjector.
 */
package app.checklist;

import dagger.internal.Factory;

public abstract class ListPresenterFactory implements Factory {
    public static ListPresenter create() {
        return new ListPresenter();
    }
}
