/*
 * Handles the items loaded for one assignment. It saves the first list to the model and turns
 * filter loading on or off depending on whether readmission applies to the form's category. A
 * non-empty second list is shown as related items with a hint; an empty or null one resets the
 * result views. Errors are reported with a fixed message.
 */
package app.discharge;

import app.appointment.DocumentDataLoader;
import app.model3.DischargeInfo;
import app.model3.ErrorInfo;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.R;
import java.util.List;

class ItemAssignCallback implements DocumentDataLoader.DocumentDataCallback {
    final ListPresenter presenter;

    final DischargeInfo assignment;

    ItemAssignCallback(ListPresenter presenter, DischargeInfo assignment) {
        this.presenter = presenter;
        this.assignment = assignment;
    }

    @Override
    public void onError(ErrorInfo error) {
        presenter.host.getLoginPresenter().handleErrorWithMessage(error,
                presenter.context.getString(R.string.list_presenter_error), true);
    }

    @Override
    public void onLoaded(List items, List items2) {
        presenter.model.saveAssignments(assignment, items);
        // Passing true starts the CodeLabel load and then loadDetails; passing false only stops
        // the busy indicators.
        presenter.toggleFilters(assignment.isReadmissionApplicable(presenter.model.getForm().getCategory()));
        if (!CollectionUtils.isEmptyList(items2)) {
            presenter.view.showRelatedItems(items2);
            presenter.view.showAssignmentHint();
        } else {
            presenter.resetViews();
        }
    }
}
