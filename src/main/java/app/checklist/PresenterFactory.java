/*
 * Builds a BasePresenter from its five collaborators through the package-private constructor.
 * start must still be called before the presenter is used.
 */
package app.checklist;

import app.android.AndroidEnvironment;
import app.form.ExtendedFetcher;
import app.form.ItemFetcher;
import dagger.internal.Factory;
import app.ui2.ImputationPresenter;
import app.usecase.SelectedCenterLoader;

public abstract class PresenterFactory implements Factory {
    public static BasePresenter create(AndroidEnvironment context, ExtendedFetcher model, ItemFetcher interactor, ImputationPresenter router, SelectedCenterLoader scheduler) {
        return new BasePresenter(context, model, interactor, router, scheduler);
    }


}
