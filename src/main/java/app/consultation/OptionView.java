package app.consultation;

import app.login.BaseView;
import app.model3.Petition;

import java.util.List;

/**
 * OptionPresenter calls the per-status methods after each change, so the view can show whether a
 * whole status is selected.
 */
public interface OptionView extends BaseView {

    void showSelected(List payload);

    void onAllStatesAdded(Petition.Status status);

    void onStatusCleared(Petition.Status status);

    void onStatesRemoved(Petition.Status status);

    void onStatesAdded(Petition.Status status);

    void showStates(List states);

    boolean isRemoteMode();
}
