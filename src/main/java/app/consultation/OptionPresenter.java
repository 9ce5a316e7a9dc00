/*
 * Lets the user pick PetitionEventState values and reports the changes per PetitionStatus group to
 * the view. init seeds the selection from labels and shows loading. It then either fetches booking
 * data through CaseLoader first, or loads the state catalog directly, and the catalog goes to
 * showStates. Group-level callbacks copy the selection into a HashSet and compare it with the full
 * list of states for a status. confirm passes the selection to showSelected.
 */
package app.consultation;

import app.android.AndroidEnvironment;
import app.appointment.CatalogLoader;
import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.login.PageNavigator;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.Petition;
import app.model3.ThemeColors;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks the selected event states, grouped by Petition.PetitionStatus. init must run first, because it
 * sets the view, the navigator and the states list.
 */
public class OptionPresenter {

    private final CatalogLoader catalogLoader;

    private final CaseLoader valueLoader;

    private final AuthFlowController authFlowController;

    private final ResourceProvider resources;


    private PageNavigator navigator;

    private OptionView view;

    private Booking booking;

    /**
     * Package-private. init adds every parsed label, so repeated labels leave repeated entries,
     * while the add methods skip entries that are already present.
     */
    List states;


    private Encounter appointment;

    private Worker worker;

    /**
     * Package-private; OptionPresenterModule.create builds instances from outside the constructor.
     */
    OptionPresenter(AndroidEnvironment androidEnvironment, CatalogLoader catalogLoader, CaseLoader valueLoader, AuthFlowController authFlowController) {

        this.resources = androidEnvironment;
        this.catalogLoader = catalogLoader;
        this.valueLoader = valueLoader;
        this.authFlowController = authFlowController;

    }

    /**
     * On success caches booking, appointment and worker before loading the catalog; on failure
     * hides loading and shows the error through the login presenter. The code argument goes second
     * to loadValue.
     */
    private void loadRemote(String email, String password, String identifier, String code) {
        valueLoader.loadValue(email, code, password, identifier, new CaseLoader.ValueCallback() {


            @Override
            public void onValueLoaded(AdmissionWithUnit pair) {
                booking = pair.getBooking();


                appointment = pair.getAppointment();


                worker = pair.getWorker();

                loadStates();
            }

            @Override
            public void onError(ErrorInfo value) {
                navigator.hideLoading();
                authFlowController.getLoginPresenter().showError(value, false);
            }
        });
    }

    /**
     * Both callbacks check view first, and when it is null they return without touching the
     * navigator.
     */
    private void loadStates() {
        catalogLoader.loadCatalog(new ResultCallback() {

            @Override
            public void onError(ErrorInfo value) {


                if (view == null) {
                    return;
                }
                navigator.hideLoading();

                navigator.showMessage(resources.getString(R.string.error_occurred_fetching), false);
            }

            public void handleStates(List states) {

                if (view == null) {
                    return;
                }


                navigator.hideLoading();

                view.showStates(states);
            }

            @Override
            public void onSuccess(Object body) {
                handleStates((List) body);
            }
        });
    }

    public Encounter getAppointment() {
        return appointment;
    }

    public Booking getBooking() {
        return booking;
    }

    public Worker getWorker() {
        return worker;
    }

    public void confirm() {
        this.view.showSelected(this.states);
    }

    /**
     * Adds the state if it is absent, then checks whether every state of status is now selected.
     * Example: status has states A and B and the selection is [A]; adding B gives the set {A, B},
     * which contains both, so onAllStatesAdded fires. The check also runs when the state was
     * already present.
     */
    public void addState(Petition.PetitionStatus status, Petition.PetitionEventState state) {
        if (!states.contains(state))
            this.states.add(state);

        Set set = new HashSet(this.states);

        if (set.containsAll(status.getStatuses())) {
            view.onAllStatesAdded(status);
        }
    }

    /**
     * Fires onStatesRemoved whenever status is no longer fully selected after the removal, even if
     * it was not fully selected before the call. Example: the selection is [A, B]; removing B
     * leaves {A}, which lacks B, so the callback fires.
     */
    public void removeState(Petition.PetitionStatus status, Petition.PetitionEventState state) {
        this.states.remove(state);

        Set set = new HashSet(this.states);

        if (!set.containsAll(status.getStatuses())) {
            view.onStatesRemoved(status);
        }
    }

    public void clearStatus(Petition.PetitionStatus status) {

        // removeAll drops every occurrence of each of the status's states, including duplicates
        // added by init.
        this.states.removeAll(status.getStatuses());

        view.onStatusCleared(status);

    }

    /**
     * Adds each missing state of status and then calls onStatesAdded, not onAllStatesAdded,
     * whether or not anything was added.
     */
    public void addStates(Petition.PetitionStatus status) {

        for (Petition.PetitionEventState state : status.getStatuses()) {

            if (!states.contains(state))
                this.states.add(state);
        }

        view.onStatesAdded(status);
    }

    public boolean hasState(Petition.PetitionEventState state) {
        return states.contains(state);
    }

    /**
     * Here states holds raw labels, and labels for which fromLabel returns null are dropped. A
     * null dimensions falls back to ThemeColors. The selection list is replaced, so earlier
     * selections are lost.
     */
    public void init(Dimensions dimensions, List states, PageNavigator navigator, OptionView view, String email, String password, String identifier, String bookingId) {

        this.view = view;
        this.navigator = navigator;

        if (dimensions == null) {
            dimensions = new ThemeColors(this.resources);
        }

        this.states = new ArrayList();

        if (!CollectionUtils.isEmptyList(states)) {

            for (final Object item : states) {
                Petition.PetitionEventState state = Petition.PetitionEventState.fromLabel((String) item);

                if (state != null) {

                    this.states.add(state);
                }
            }
        }

        view.applyColors(dimensions.getWidth(), dimensions.getHeight());
        // Loading is shown before either path runs, because the catalog callbacks hide it.
        navigator.showLoading();

        if (view.isRemoteMode()) {
            this.loadRemote(email, password, identifier, bookingId);
        } else {
            this.loadStates();
        }


    }

}
