/*
 * Handles the petition list from the search's second step. After hiding progress, an empty list
 * reports no matches and a single result is selected. For several results, a non-empty lastName
 * selects the first whose name equals it, and otherwise the whole list goes to the view. Errors go
 * to the login presenter with true.
 */
package app.consultation;

import app.form.PetitionListLoader;
import app.model3.ErrorInfo;
import app.model3.SurgeryCase;
import app.ui2.ScreenTarget;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import java.util.List;

class SearchListCallback implements PetitionListLoader.PetitionListCallback {
    final PatientSearchPresenter presenter;

    SearchListCallback(PatientSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static boolean isMatch(String lastName, SurgeryCase m) {
        return matchesName(lastName, m);
    }

    private static boolean matchesName(String lastName, SurgeryCase m) {
        // Exact comparison, so it is case-sensitive and throws if getName returns null.
        return m.getName().equals(lastName);
    }

    @Override
    public void onLoaded(String lastName, List result) {
        presenter.activityHost.getView().hideProgress();
        if (result.isEmpty()) {
            presenter.view.onNoMatches();
        } else if (result.size() == 1) {
            presenter.onSelect((SurgeryCase) result.get(0), ScreenTarget.PATIENT_VIEW, true);
        } else if (!StringUtils.isEmpty(lastName)) {
            SurgeryCase match = (SurgeryCase) CollectionUtils.findFirstMatch(result, new MatchPredicate(lastName));
            presenter.onSelect(match, ScreenTarget.PATIENT_VIEW, true);
        } else {
            presenter.view.onMultipleMatches(result);
        }
    }

    @Override
    public void onError(ErrorInfo result) {
        presenter.activityHost.getLoginPresenter().showError(result, true);
    }
}
