/*
 * Runs breadcrumb navigation over treatment items for a cart. `items` holds the path: a root
 * MedicalNode titled after the section, with each opened FormGroup appended after it. initialize
 * must run first; it stores the context and calls loadCart, which builds an Admission from the
 * path and gets items from a PageSource chosen by section and last episode. Those items are
 * stored, shown and used to reopen a pending item. Breadcrumb clicks cut the path back, the three
 * text inputs run debounced searches, and after each load refreshCart asks BatchUpdater about the
 * add-items field.
 */
package app.cart;

import app.android.AndroidEnvironment;
import app.appointment.PetitionRemover;
import app.appointment.PageSource;
import app.appointment.SearchDebouncer;
import app.login.AuthFlow;
import app.model3.Admission;
import app.model3.Describable;
import app.model3.FormField;
import app.model3.FormGroup;
import app.model3.MedicalNode;
import app.model3.PatientSummary;
import app.model3.Sex;
import app.model3.TreatmentItem;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.petition.PetitionView;
import app.petition.data.TextSearcher;
import app.repository.FieldPermissionService;
import app.tour.StepType;
import app.ui2.BreadcrumbAdapter;
import app.ui3.TextListener;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.ListCallback;
import app.usecase.ListSection;
import app.usecase.SelectedCenterLoader;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens for breadcrumb clicks, text changes and item actions; each of them ends in loadCart,
 * searchItems, petitionView or showCheckout.
 */
public class CartPresenter implements BreadcrumbAdapter.ItemClickListener, TextListener,
        ItemAction {
    private final BatchSaver batchSaver;
    private final SearchDebouncer debouncer;
    private final AndroidEnvironment environment;
    private final PageSourceProvider pageSourceProvider;
    private final BatchUpdater batchUpdater;
    /**
     * Receives the whole path instead of a load when a required FormGroup is opened.
     */
    private PetitionView petitionView;
    /**
     * Navigation path; index 0 is the root node, so subList(1, size) yields the episodes sent with
     * each request.
     */
    List items;
    CartView view;
    AuthFlow authFlow;
    private ListSection section;
    /**
     * Last list given to storeItems; the debouncer uses it as the base for searches.
     */
    private List loadedItems;
    /**
     * Last query searched; starts null, so the first query always runs, even an empty one.
     */
    private String currentQuery;
    private Worker worker;
    private FormField place;
    private String code;
    private Sex sex;
    private PatientSummary patient;
    private List selectedItems;
    private boolean loadingEnabled;
    /**
     * Id of an item to open automatically after a load; restoreSelection clears it after its first
     * lookup.
     */
    private String pendingItemId;

    /**
     * Package-private and built through CartPresenterFactory; searcher, remover and loader are
     * used only to build the SearchDebouncer.
     */
    CartPresenter(AndroidEnvironment android, PageSourceProvider sourceProvider,
                         TextSearcher searcher, PetitionRemover remover, BatchUpdater updater,
                         BatchSaver saver, SelectedCenterLoader loader) {
        environment = android;
        pageSourceProvider = sourceProvider;
        batchUpdater = updater;
        batchSaver = saver;
        debouncer = new SearchDebouncer(searcher, remover, loader);
    }

    final void hideLoadingAndRefresh() {
        view.showLoading(items);
        view.hideProgress();
    }

    /**
     * The view must also implement ItemsListener, or this cast throws ClassCastException.
     */
    private void notifyCartCreated() {
        ((ItemsListener) view).onItemsLoaded(buildCartTypes());
    }

    /**
     * The boolean reply for FIELD_PATIENT_CART_ADD_ITEMS goes to onAddItemsConfirmed.
     */
    final void refreshCart() {
        batchUpdater.updateBatch(
            FieldPermissionService.PatientField.FIELD_PATIENT_CART_ADD_ITEMS,
            this::onAddItemsConfirmed);
    }

    /**
     * Static access to the private pending-id comparison.
     */
    public static boolean matchesItem(CartPresenter presenter, TreatmentItem relation) {
        return presenter.matchesItemId(relation);
    }

    private void cancelPendingRequests() {
        debouncer.cancelPending();
    }

    final void storeItems(List saved) {
        // Copies the list, so later changes to the caller's list do not alter what searches
        // filter.
        loadedItems = new ArrayList(saved);
        view.updateItems(items, loadedItems);
    }

    private void searchItems(final String query) {
        // Repeating the same text does nothing, so no request is cancelled and resent.
        if (query.equals(currentQuery)) return;
        currentQuery = query;

        cancelPendingRequests();
        // Cancels any earlier search before starting this one. Needs patient, set by initialize.
        debouncer.updateSearch(worker, patient.getSurname(), query, code,
                loadedItems, section, items, new ListCallback() {
            @Override
            public void onItemsLoaded(List filtered) {
                view.showCartItems(filtered);
            }

            @Override
            public void onError(ErrorInfo data) {
                view.showCartItems(new ArrayList<>());
            }

            @Override
            public void onItemsUpdated(List tree) {
                // With a query, the tree result replaces the list. An empty query brings back the
                // path-based view.
                if (!StringUtils.isEmpty(query)) {
                    view.showItems(tree);
                } else {
                    view.updateItems(items, tree);
                }
            }
        });
    }

    /**
     * Single-step list (CART_CREATION) handed to ItemsListener when the add-items check fails.
     */
    private List buildCartTypes() {
        List result = new ArrayList();
        result.add(StepType.CART_CREATION);
        return result;
    }

    private boolean matchesItemId(TreatmentItem candidate) {
        // Only reached while pendingItemId is non-null, because restoreSelection returns first
        // when it is null.
        return candidate.getId().equals(pendingItemId);
    }

    private void submitCart(
            PageSource callback,
            final Admission relation,
            final boolean reset) {

        // On success the steps run in this order: hide progress, show the path, store the items,
        // check permissions, then reopen the pending item. restoreSelection runs last so that its
        // onAction sees the new list stored.
        callback.deliver(relation, loadingEnabled, new app.usecase.ResultCallback() {
            public void onItemsAdded(List result) {
                authFlow.getView().hideProgress();
                hideLoadingAndRefresh();
                storeItems(result);
                refreshCart();
                restoreSelection(result);
            }

            @Override
            public void onError(ErrorInfo data) {
                // Drop the node that was just opened so the path stays on the last loaded level
                if (reset && items.size() > 1) {
                    // reset is true for initialize and onAction and false for breadcrumb clicks.
                    // So [root, A, B] becomes [root, A] only when opening B failed, and the root
                    // is never removed.
                    items.remove(items.size() - 1);
                }
                view.hideProgress();
                showCartError();
            }

            @Override
            public void onSuccess(Object value) {
                onItemsAdded((List) value);
            }
        });
    }

    private void onAddItemsConfirmed(boolean result) {
        // Only a false reply posts the cart-creation step and saves the field.
        if (!result) {
            notifyCartCreated();
            requestCartAdd();
        }
    }

    private void loadCart(final boolean reset) {
        authFlow.getView().showProgress();
        final Admission request = new Admission();
        request.setCode(code);
        request.setPlace(place);
        request.setPatientInfo(sex);
        request.setReference(patient.getSurname());
        // The root is left out; a path [root, A, B] sends episodes [A, B].
        request.setEpisodes(items.subList(1, items.size()));
        request.setWorker(worker);

        // The source depends on the section and on the deepest episode of the path.
        final PageSource callback = pageSourceProvider
                .pageSourceFor(section, request.getLastEpisode());

        // Preselected items are shown directly while only the root node is in the path
        if (CollectionUtils.isEmptyList(selectedItems) || items.size() > 1) {
            // Loads remotely when no items were preselected or the path is deeper than the root,
            // and only after login.
            authFlow.runAfterLogin(() -> submitCart(callback, request, reset));
        } else {
            // Same steps as a successful remote load, using the preselected list instead.
            authFlow.getView().hideProgress();
            hideLoadingAndRefresh();
            storeItems(selectedItems);
            refreshCart();
            restoreSelection(selectedItems);
        }
    }

    private void requestCartAdd() {
        batchSaver.saveOne(FieldPermissionService.PatientField.FIELD_PATIENT_CART_ADD_ITEMS);
    }

    private void showCartError() {
        authFlow.getView().hideProgress();
        authFlow.getView()
            .showMessage(environment.getString(R.string.message_with_action), false);
    }

    /**
     * Read when submitCart delivers; set it before initialize to affect the first load.
     */
    public void setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
    }

    /**
     * Checked by loadCart, so it must be set before initialize for the first load to show it
     * directly.
     */
    public void setSelectedItems(List selected) {
        selectedItems = selected;
    }

    public void initialize(
            Worker worker,
            FormField place,
            String patientCode,
            ListSection section,
            PetitionView petitionView,
            List items,
            Sex gender,
            PatientSummary patient,
            AuthFlow authFlow,
            String pendingItemId,
            CartView view) {
        this.worker = worker;
        this.place = place;
        this.code = patientCode;
        this.section = section;
        this.petitionView = petitionView;
        this.sex = gender;
        this.patient = patient;
        this.authFlow = authFlow;
        this.pendingItemId = pendingItemId;
        this.view = view;

        // With no path given, starts a fresh path holding just the root node titled from the
        // section's resource.
        if (CollectionUtils.isEmptyList(items)) {
            this.items = new ArrayList();
            this.items.add(new MedicalNode(environment.getString(section.getTitleRes())));
        } else {
            this.items = items;
        }
        loadedItems = new ArrayList();

        // The first load uses reset, so a failure could only pop a node beyond the root.
        loadCart(true);
    }

    @Override
    public void onAction(TreatmentItem item) {
        // Stops any running search before the path changes.
        cancelPendingRequests();

        if (item instanceof FormGroup) {
            items.add(item);

            // A required group goes to petitionView with the full path. Any other group is loaded
            // with reset, so a failure removes it again.
            if (item.isRequired()) {
                petitionView.setItems((ArrayList<TreatmentItem>) items);
            } else {
                loadCart(true);
            }
        }
    }

    @Override
    public void onItemClick(Describable item) {
        // Only MedicalNode and FormGroup crumbs navigate; other items are ignored.
        if (!(item instanceof MedicalNode || item instanceof FormGroup)) return;
        cancelPendingRequests();

        int position = items.indexOf(item);
        // Cuts the path after the clicked crumb, so clicking A in [root, A, B, C] gives [root, A].
        // The new list is independent of the old one.
        items = new ArrayList(items.subList(0, position + 1));

        if (((TreatmentItem) items.get(items.size() - 1)).isRequired()) {
            view.showCheckout(items);
        } else {
            // No reset here, so a failed load keeps the crumb that was clicked.
            loadCart(false);
        }
    }

    @Override
    public void onPrimaryText(String text) {
        searchItems(text);
    }

    @Override
    public void onSecondaryText(String text) {
        searchItems(text);
    }

    @Override
    public void onTertiaryText(String text) {
        searchItems(text);
    }

    public void restoreSelection(List itemsList) {
        // Opens the pending item once, if the loaded list contains it
        if (pendingItemId == null) return;

        TreatmentItem target = (TreatmentItem) CollectionUtils.findFirstMatch(itemsList, new ItemPredicate(this));
        if (target != null) {
            onAction(target);
        }
        // Cleared even when nothing matched, so the pending id is looked for only once.
        pendingItemId = null;
    }

    /**
     * Callback the CartView must implement to receive the cart-creation step list.
     */
    public interface ItemsListener {
        void onItemsLoaded(List items);
    }
}
