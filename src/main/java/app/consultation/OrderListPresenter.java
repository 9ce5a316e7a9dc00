/*
 * Presents the petitions under a booking and encounter, filtered by a status selection and a flag.
 * attach stores the context and view, creates the Handler and calls initItems. initItems sets
 * baseList and the default selection, then requests items after login. LoadCallback writes the
 * results back into the package-private fields. Selection changes, flag toggles and voids issue
 * new requests. Detail loads are posted through the Handler one at a time, and SaveCallback frees
 * the slot. detach cancels any open request and drops the view, which the callbacks check before
 * using it.
 */
package app.consultation;

import android.os.Handler;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

import app.appointment.AppointmentSaver;
import app.appointment.DoctorSlotLoader;
import app.android.AndroidEnvironment;
import app.consent.ConsentEntry;
import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Petition;
import app.model3.TreatmentItem;
import app.model3.ErrorInfo;
import app.petition.data.PetitionVoider;
import app.pin.PinFlowController;
import app.repository.EnumListProvider;
import app.ui.LabelResolver;
import app.ui4.NoteItemViewHolder;
import app.usecase.ResultCallback;
import app.util2.VisibilityChecker;

public class OrderListPresenter implements NoteItemViewHolder.ItemListener {

    // Scope
    private FormField scope;
    // Appointment
    private Encounter detail;
    // Booking
    private Booking source;
    // Main view
    OrderView view;
    // Resource provider
    final ResourceProvider resources;

    // Filter
    List selected;
    // All statuses
    List baseList;
    // Loaded items
    List allItems;
    // Secondary loaded items
    List secondaryItems;

    // Loading indicator
    boolean loading;
    // List builder
    private final EnumListProvider listSource;
    // Data store
    private final AppointmentSaver requestService;
    // Current request ID
    Long requestId;
    // Saved flag state
    private boolean flagged;
    // Dialog manager
    private final PinFlowController dialogs;
    // Loader interface
    private final DoctorSlotLoader loader;
    // Auth Scheduler interface
    final AuthFlowController scheduler;
    // Status check
    private final VisibilityChecker checker;
    // Data persistence
    private final PetitionVoider repository;
    // Handler
    private Handler mainHandler;
    // Runnable
    private Runnable pendingRunnable;

    /**
     * Only stores collaborators. The view and Handler exist only after attach, so attach must come
     * before any method that uses them.
     */
    public OrderListPresenter(AndroidEnvironment resources,
                              AppointmentSaver requestService,
                              PetitionVoider repository,
                              PinFlowController dialogs,
                              AuthFlowController scheduler,
                              VisibilityChecker checker,
                              DoctorSlotLoader loader,
                              EnumListProvider listSource) {
        this.requestService = requestService;
        this.scheduler = scheduler;
        this.resources = resources;
        this.repository = repository;
        this.dialogs = dialogs;
        this.checker = checker;
        this.loader = loader;
        this.listSource = listSource;
    }

    private void fetchDetails(Petition petition) {
        // The SaveCallback keeps the petition, so the loaded details and errors are shown against
        // that petition.
        loader.submitLoad(scope, source, detail, petition, flagged, selected, secondaryItems, new SaveCallback(this, petition));
    }

    private void reloadItems() {
        // The current loading flag is passed as the refresh argument, and the list does not scroll
        // to the top.
        requestItems(loading, false);
    }

    private void refreshItems(boolean refresh) {
        // Always a refresh request. The argument only decides whether LoadCallback scrolls to the
        // top.
        requestItems(true, refresh);
    }

    final void clearPending() {
        // SaveCallback calls this when a detail load finishes or fails, which lets scheduleDetails
        // post the next load.
        pendingRunnable = null;
    }

    private void requestItems(boolean refresh, boolean goToTop) {
        // The returned id is kept so that detach can delete an unfinished request.
        requestId = requestService.submitSave(scope, source, detail, flagged, refresh, selected, new LoadCallback(this, goToTop));
    }

    /**
     * The pending statuses become the selection only when attach received null; a selection passed
     * in is kept. baseList holds every value, and LoadCallback compares sizes against it. For
     * example, 2 of 5 selected enables save, while 5 of 5 does not.
     */
    private void initItems() {
        // Get status list from source
        List statusList = listSource.pendingStatuses();
        baseList = listSource.allValues();
        if (selected == null) {
            selected = new ArrayList<>(statusList);
        }

        // Get stored filter state
        flagged = checker.shouldShow(detail);
        // The first item request waits for the login flow.
        scheduler.runAfterLogin(() -> reloadItems());
    }

    final void showResultMessage() {
        // Errors are cleared whenever the encounter has text. Message 2 appears only when it has
        // text and the flag is off. For example, with text present and flagged true, errors are
        // cleared but message 3 is shown.
        if (Petition.hasText(detail)) {
            view.clearErrors();
        }
        if (Petition.hasText(detail) && !flagged) {
            view.showMessage(resources.getString(R.string.order_list_presenter_2));
        } else {
            view.showMessage(resources.getString(R.string.order_list_presenter_3));
        }
    }

    private void pushItems() {
        // Passes allItems itself, where LoadCallback passes a copy.
        view.showItems(selected, allItems);
    }

    // Getters/setters

    public Encounter getDetail() {
        return detail;
    }

    public FormField getScope() {
        return scope;
    }

    public Booking getSource() {
        return source;
    }

    public boolean canEdit(Petition petition) {
        // Editability depends only on the petition's visibility.
        return petition.isVisible();
    }

    @Override
    public Integer getBackgroundColor() {
        return null;
    }

    @Override
    public boolean matchesId(String id) {
        return false;
    }

    @Override
    public void onAction(TreatmentItem ta, int ei) {
    }

    @Override
    public void onItemSelected(ConsentEntry ce) {
        // Progress is shown first. The options dialog then opens with the current booking,
        // encounter and chosen entry.
        view.showProgress();
        view.openOptionsDialog(source, detail, ce);
    }

    // View lifecycle

    public void attach(FormField scope, Booking source, Encounter detail,
                      List selectedStatus, OrderView view) {
        this.source = source;
        this.detail = detail;
        this.view = view;
        this.scope = scope;
        this.selected = selectedStatus;

        // A Handler built with no argument binds to the calling thread's Looper, so attach must
        // run on a thread that has one. scheduleDetails posts to this Handler.
        mainHandler = new Handler();

        // Resolve screen label
        LabelResolver namer = new LabelResolver(resources);
        int label = namer.resolveLabel(source, detail);
        view.applyColors(label, -1);

        // Global loading starts here. It is hidden by LoadCallback or by the BaseCallback error
        // path.
        scheduler.getView().showLoading();

        // Start loading
        initItems();
    }

    public void detach() {
        // Cancels only a request that is still open, since LoadCallback nulls the id on success.
        // Callbacks that arrive later see a null view and return.
        if (requestId != null) {
            requestService.deleteById(requestId);
        }
        view = null;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    // Item actions

    public void openItem(Petition petition) {
        // With more than one entry, a chooser opens; with exactly one, that entry opens directly.
        // An empty entry list makes get(0) throw IndexOutOfBoundsException.
        if (petition.getEntries().size() > 1) {
            view.showChoices(petition.getEntries());
        } else {
            ConsentEntry ce = (ConsentEntry) petition.getEntries().get(0);
            onItemSelected(ce);
        }
    }

    // Void request
    public void removeItem(Petition petition) {
        scheduler.getView().showLoading();
        // On success the list reloads after login and scrolls to the top. On error the error is
        // reported and the cached items are redrawn if the view still exists.
        repository.voidPetition(scope, petition.getId(), null, new PetitionVoider.VoidCallback() {
            @Override
            public void onSuccess() {
                scheduleRefresh(true);
            }

            @Override
            public void onError(ErrorInfo error) {
                scheduler.getLoginPresenter().handleError(error, resources.getString(R.string.handle_error), false);
                if (view != null) pushItems();
            }

            @Override
            public void onComplete() {
                scheduler.getView().hideLoading();
            }

            @Override
            public void onCancel() {
                scheduler.getView().showLoading();
            }

            @Override
            public void onStart() {
                // When voiding starts, loading is hidden and a titled PIN check is requested.
                // Accept calls repository.cancel, and retry redraws a copy of the cached items.
                scheduler.getView().hideLoading();
                dialogs.setTitle(resources.getFormattedString(R.string.prescription_presenter_dialogs,
                        resources.getString(R.string.order_list_presenter)));
                dialogs.setListener(new ActionCallback() {
                    @Override
                    public void onAccept() {
                        repository.cancel();
                    }

                    @Override
                    public void onRetry() {
                        view.showItems(selected, new ArrayList<>(allItems));
                    }

                    @Override
                    public void hideProgress() {
                        scheduler.getView().hideLoading();
                    }

                    @Override
                    public void showProgress() {
                        scheduler.getView().showLoading();
                    }
                });
                dialogs.requestPinCheck(scope.getDescription());
            }
        });
    }

    // State changes

    public void replaceSelection(List statusList) {
        scheduler.getView().showLoading();
        // The new list is kept by reference, and the reload does not scroll to the top.
        selected = statusList;
        scheduleRefresh(false);
    }

    // Reload items
    public void scheduleRefresh(boolean appReady) {
        // appReady becomes the scroll-to-top choice in refreshItems.
        scheduler.runAfterLogin(() -> refreshItems(appReady));
    }

    // Toggle flag state
    public void toggleFlag() {
        // Requests items at once, not through runAfterLogin, with refresh and scrolling off. The
        // message is updated from the new flag before any results arrive.
        flagged = !flagged;
        scheduler.getView().showLoading();
        requestItems(false, false);
        showResultMessage();
    }

    // Navigation

    public void showItemPage(Petition petition) {
        view.showItemDetail(petition);
    }

    // Load request details; only one request is queued at a time
    public void scheduleDetails(Petition petition) {
        // A call made while another load is pending is dropped, not queued, until SaveCallback
        // calls clearPending.
        if (pendingRunnable != null) return;
        Runnable r = () -> fetchDetails(petition);
        pendingRunnable = r;
        // The load runs later on the Handler's thread. The runnable captures this petition.
        mainHandler.post(r);
    }

    // Base callback class

    abstract class BaseCallback implements ResultCallback {

        /**
         * Shared error path for item requests. After detach it does nothing; otherwise it hides
         * both progress indicators and shows a generic error. loading and requestId are left
         * unchanged.
         */
        @Override
        public void onError(ErrorInfo error) {
            if (view == null) return;
            view.hideProgress();
            scheduler.getView().hideLoading();
            scheduler.getView().showError(resources.getString(R.string.message_with_action), false);
        }
    }
}
