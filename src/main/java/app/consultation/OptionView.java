/*
 * Contract OptionPresenter drives: it shows the state catalog and the confirmed selection,
 * receives per-status notices on add, remove and clear, and reports remote mode.
 */
package app.consultation;

import app.login.BaseView;
import app.model3.Petition;

import java.util.List;

public interface OptionView extends BaseView {

    void showSelected(List payload);

    void onAllStatesAdded(Petition.PetitionStatus status);

    void onStatusCleared(Petition.PetitionStatus status);

    void onStatesRemoved(Petition.PetitionStatus status);

    void onStatesAdded(Petition.PetitionStatus status);

    void showStates(List states);

    boolean isRemoteMode();
}
