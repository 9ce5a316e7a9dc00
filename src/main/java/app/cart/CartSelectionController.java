/*
 * Keeps a map from item id to chosen option label for a list of treatment items and saves it
 * through MapSaver on every change. Selection runs in order: selectItem fetches options and has
 * the SelectionCallback show them, setSelectedItem records the chosen option, and submitSelection
 * asks TreeUpdater for a new list and stores the option label under the item's id. loadMessages
 * restores the map from MapLoader, reloadSelection trims it to items still delivered for the
 * SELECTED section plus those added here, and joinAllMessages concatenates the labels.
 * Dependencies come from CartSelectionInjector; the setters supply patient, filter, session,
 * listener and callback before these flows run.
 */
package app.cart;

import app.appointment.CallbackDispatcher;
import app.appointment.CountAdapter;
import app.appointment.CategoryPageLoader;
import app.appointment.MapLoader;
import app.appointment.PageSource;
import app.appointment.MapSaver;
import app.appointment.TreeUpdater;
import app.login.AuthFlow;
import app.model3.Admission;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.model3.SelectOption;
import app.model3.TreatmentItem;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.ListSection;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartSelectionController {
    /**
     * Package-private so CartSelectionInjector can assign it.
     */
    TreeUpdater treeUpdater;
    CountAdapter countAdapter;
    CategoryPageLoader folderFetcher;
    PageSourceProvider pageSourceProvider;
    MapLoader mapLoader;
    CallbackDispatcher callbackDispatcher;
    MapSaver mapSaver;
    AuthFlow authFlow;
    private Worker session;
    private PatientSummary patient;
    private List items = new ArrayList();
    /**
     * Set by selectItem before the option fetch; submitSelection and commitSelection use it.
     */
    private TreatmentItem selectedItem;
    /**
     * Set by the chosen option; submitSelection returns while it is null, and a successful update
     * clears it.
     */
    private SelectOption selectedOption;
    /**
     * Sub-items of the first item in items whose sub-item list is not empty.
     */
    private List selectedTypes;
    private FormField filter;
    private String searchText;
    /**
     * Selected items missing from an updated tree, remembered so reloadSelection keeps their
     * labels.
     */
    private final List addedItems = new ArrayList();
    /**
     * Item id to option label; replaced whole by applyMessages and reloadSelection.
     */
    private Map messages = new HashMap();
    private SelectionListener listener;
    private SelectionCallback callback;

    private void applyMessages(Map messages) {
        // Replaces the map rather than merging, then tells the listener to clear.
        this.messages = messages;
        listener.onClear();
    }

    private static boolean hasNonEmptyMessage(TreatmentItem item) {
        List messages = item.getSubItems();
        return !CollectionUtils.isEmptyList(messages);
    }

    private static String joinMessages(String a, String b) {
        // ("", "B") gives "B" and ("A", "B") gives "A. B", so a reduction starting from "" has no
        // leading separator.
        if (!a.isEmpty()) return a + ". " + b;
        return b;
    }

    private static boolean isFlagged(TreatmentItem item) {
        return item.isLocked();
    }

    private void publishMessages() {
        mapSaver.save(messages);
    }

    /**
     * Public static wrappers so ItemMessagePredicate, RemovableItemPredicate and MessageJoiner can
     * reach the private checks.
     */
    public static boolean isSelectable(TreatmentItem item) {
        return hasNonEmptyMessage(item);
    }

    public static boolean isRemovable(TreatmentItem item) {
        return isFlagged(item);
    }

    public static String joinTwoMessages(String a, String b) {
        return joinMessages(a, b);
    }

    private void commitSelection(List updatedItems) {
        // items is replaced first so updateSelectedType scans the new list.
        items = updatedItems;
        updateSelectedType();

        // Membership uses equals. A selected item not in the new list is remembered in addedItems.
        if (!updatedItems.contains(selectedItem)) {
            addedItems.add(selectedItem);
        }

        // The label is stored and saved before the listener sees the new list.
        messages.put(selectedItem.getId(), selectedOption.getLabel());
        publishMessages();

        listener.onListLoaded(updatedItems);
    }

    private void showError() {
        authFlow.getView().close();
    }

    public void reloadSelection() {
        // Request built from the search text, filter, patient surname and session; errors are
        // ignored and leave the map unchanged.
        final Admission relation = new Admission();
        relation.setCode(searchText);
        relation.setPlace(filter);
        relation.setReference(patient.getSurname());
        relation.setWorker(session);

        PageSource callback =
                pageSourceProvider.pageSourceFor(ListSection.SELECTED,
                        relation.getLastEpisode());
        callback.deliver(relation, false, new ResultCallback() {
            public void rebuildMessages(List result) {
                // Keep only the messages of items that are still selected or were added here
                Map filtered = new HashMap();
                // Added items are appended to the delivered list so their labels survive the trim
                // below.
                result.addAll(addedItems);

                for (Object obj : result) {
                    TreatmentItem model = (TreatmentItem) obj;
                    String id = model.getId();
                    String msg = (String) messages.get(id);
                    // With {a: "X", b: "Y"} and only item a delivered, the map becomes {a: "X"}.
                    if (msg != null) filtered.put(id, msg);
                }
                messages = filtered;
                publishMessages();
            }

            @Override
            public void onError(ErrorInfo data) {}

            @Override
            public void onSuccess(Object value) {
                rebuildMessages((List) value);
            }
        });
    }

    public void setSearchText(String query) {
        searchText = query;
    }

    public void setFilter(FormField field) {
        filter = field;
    }

    public void setCartInfo(PatientSummary info) {
        patient = info;
    }

    public void setItems(List treeFlags) {
        items = treeFlags;
    }

    public List getItems() {
        return items;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setSession(Worker worker) {
        session = worker;
    }

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    public void submitSelection() {
        // Without a chosen option nothing happens, not even closing the dialog.
        if (selectedOption == null) return;
        callback.dismissOptionsDialog();
        authFlow.getView().showProgress();

        final Admission relation = new Admission();
        relation.setPlace(filter);
        relation.setReference(patient.getSurname());
        relation.setWorker(session);

        // Sends the current items, the selected item and the option id; the Admission carries no
        // code here.
        treeUpdater.updateTree(relation, items, selectedItem, selectedOption.getId(),
                new ResultCallback() {
                    public void onTreeUpdated(List result) {
                        commitSelection(result);
                        authFlow.getView().hideProgress();
                        // Cleared only on success, so after an error the same option can be
                        // submitted again.
                        selectedOption = null;
                    }

                    @Override
                    public void onError(ErrorInfo data) {
                        listener.hideLoading();
                        authFlow.getLoginPresenter().handleError(data, false);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        onTreeUpdated((List) value);
                    }
                });
    }

    /**
     * Saves after every removal, so removeItems saves once per item.
     */
    public void removeMessage(String key) {
        messages.remove(key);
        publishMessages();
    }

    public void removeItems(List items) {
        for (Object entry : items) {
            removeMessage(((TreatmentItem) entry).getId());
        }
    }

    public void setSelectedItem(SelectOption item) {
        selectedOption = item;
    }

    public boolean isDefaultAtIndex(TreatmentItem treatment, int index) {
        // True only at position 0 and only for items flagged default.
        return treatment.isDefault() && index == 0;
    }

    public void notifyListener() {
        // ref::onCancel binds the listener held now. A later setListener does not change the
        // target, and a null listener fails here.
        SelectionListener ref = listener;
        callbackDispatcher.dispatch(ref::onCancel);
    }

    public void scheduleError() {
        callbackDispatcher.dispatch(this::showError);
    }

    public int countItems() {
        return countAdapter.getCount();
    }

    public void loadMessages() {
        mapLoader.load(this::applyMessages);
    }

    /**
     * Leaves selectedTypes unchanged when items is null or no item matches.
     */
    public void updateSelectedType() {
        if (items == null) return;
        TreatmentItem matched =
                (TreatmentItem) CollectionUtils.findFirstMatch(items, new ItemMessagePredicate());
        if (matched != null) selectedTypes = matched.getSubItems();
    }

    public String joinAllMessages() {
        // Values "X" and "Y" give "X. Y" and an empty map gives "". The order follows the map's
        // iteration, which for a HashMap is not insertion order.
        return (String) messages.values()
                .stream()
                .reduce("", new MessageJoiner());
    }

    public TreatmentItem getSelectedItem() {
        return selectedItem;
    }

    public List getSelectedType() {
        return selectedTypes;
    }

    public String getLastItemName() {
        // Returns the tag of the first item in items for which isLocked is true.
        TreatmentItem last =
                (TreatmentItem) CollectionUtils.findFirstMatch(items, new RemovableItemPredicate());
        return last.getTag();
    }

    public void selectItem(TreatmentItem item) {
        // Stored before the fetch so submitSelection can use it once an option is chosen.
        selectedItem = item;
        authFlow.getView().showProgress();

        // Fetches with the filter, the search text and the item id; on success the dialog opens
        // before progress hides.
        folderFetcher.load(filter, searchText, item.getId(),
                new ResultCallback() {
                    public void onItemsFetched(List result) {
                        callback.showOptionsDialog(result);
                        authFlow.getView().hideProgress();
                    }

                    @Override
                    public void onError(ErrorInfo data) {
                        listener.hideLoading();
                        authFlow.getLoginPresenter().handleError(data, false);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        onItemsFetched((List) value);
                    }
                });
    }

    /**
     * Opens and closes the options dialog that selectItem and submitSelection drive.
     */
    public interface SelectionCallback {
        void dismissOptionsDialog();

        void showOptionsDialog(List loaded);
    }

    /**
     * Receives the new list after a commit, a clear after loadMessages, and cancel through the
     * dispatcher.
     */
    public interface SelectionListener {
        void onCancel();

        void hideLoading();

        void onListLoaded(List result);

        void onClear();
    }
}
