/*
 * Drives the interconsultation request screen. start loads worker, place, patient and booking
 * through BookingLoader, then hands them to a CartSelectionController and shows them on an
 * InterconsultationView. Tree events from ListActions decide whether an item is removed through
 * NodeRemover, selected in the controller, or opened through ChildrenFetcher and SectionLoader.
 * The selected list is the one given to start and is changed in place. The dirty and confirmed
 * flags record edits for onResume. Injected fields and start must be in place before any list
 * event, because the callbacks use the view, the controller and the loaded data.
 */
package app.cart;

import app.R;

import app.appointment.BookingLoader;
import app.appointment.ChildrenFetcher;
import app.appointment.ChildrenFetcher2;
import app.appointment.ItemListLoader;
import app.appointment.NodeRemover;

import app.android.AndroidEnvironment;

import app.form.SectionLoader;

import app.login.AuthFlow;

import app.usecase.ResultCallback;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model3.Admission;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.FormGroup;
import app.model3.PatientSummary;
import app.model3.SelectOption;
import app.model3.TreatmentItem;
import app.model3.ErrorInfo;
import app.model3.Worker;

public class InterconsultationPresenter implements ListActions, CartSelectionController.SelectionListener {
    SectionLoader searchService;
    ChildrenFetcher2 dataSource;
    BookingLoader selectionRepository;
    ChildrenFetcher listStore;
    CartSelectionController session;

    ItemListLoader cache;
    NodeRemover saveUseCase;
    AndroidEnvironment repository;
    private boolean dirty;
    private FormField category;
    private List selected;
    private AuthFlow presenter;
    private Worker type;
    private PatientSummary search;
    private EntryMode rules;
    private boolean confirmed;
    private String id;
    private InterconsultationView navigator;

    InterconsultationPresenter() {
    }

    /**
     * Only FormGroup items are fetched first through ChildrenFetcher, with an Admission built from
     * the screen id, place, patient surname and worker. Any other item goes straight to
     * finishOpen.
     */
    private void openItem(TreatmentItem item) {
        if (item instanceof FormGroup) {
            presenter.getView().showLoading();
            Admission admission = new Admission();
            admission.setCode(id);
            admission.setPlace(category);
            admission.setReference(search.getSurname());
            admission.setEpisodes(Collections.singletonList(item));
            admission.setWorker(type);
            listStore.fetch(admission, new ResultCallback<TreatmentItem>() {
                public void onSuccess(TreatmentItem opened) {
                    presenter.getView().hideLoading();
                    finishOpen(opened);
                }

                @Override
                public void onError(ErrorInfo error) {
                    presenter.getView().hideLoading();
                    presenter.getLoginPresenter().handleError(error, false);
                }
            });
        } else {
            finishOpen(item);
        }
    }

    /**
     * Adds the controller's selected entries that are not already present, so repeated calls
     * create no duplicates. A null list from the controller is ignored.
     */
    private void loadSelectedItems() {
        List selectedType = session.getSelectedType();
        if (selectedType == null) {
            return;
        }
        for (Object item : selectedType) {
            if (!selected.contains(item)) {
                selected.add(item);
            }
        }
    }

    private void loadInitialData(String search, String code, String reference, String token,
                                 String login, String role, List selectedItems) {
        // On success the loaded data is stored before bindSession and refreshSelection, which both
        // read these fields. selected stays null until this point. Errors show the generic error
        // text through the login presenter.
        selectionRepository.submit(search, code, reference, token, login, role,
                new BookingLoader.BookingCallback() {
                    public void onBookingLoaded(Worker worker, FormField category, Booking booking,
                                                Encounter appointment, PatientSummary patient) {
                        type = worker;
                        InterconsultationPresenter.this.category = category;
                        InterconsultationPresenter.this.search = patient;
                        selected = selectedItems;
                        navigator.showHeader(category, booking, appointment);
                        navigator.showContent();
                        bindSession();
                        refreshSelection();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        presenter.getLoginPresenter().handleErrorWithMessage(error, repository.getString(R.string.generic_error), true);
                    }
                });
    }

    /**
     * Passes the loaded worker, place, patient, screen id and selection to the controller, then
     * this view and presenter as its callback and listener, and finally loadMessages. It only
     * works after the booking load has filled these fields.
     */
    private void bindSession() {
        session.setSession(type);
        session.setFilter(category);
        session.setCartInfo(search);
        session.setSearchText(id);
        session.setItems(selected);
        session.updateSelectedType();
        session.setCallback(navigator);
        session.setListener(this);
        session.loadMessages();
    }

    private void finishOpen(TreatmentItem item) {
        // Locked items refresh and show the selection; unlocked items only hide progress. Errors
        // hide progress and are reported.
        searchService.loadCenter(item, new ResultCallback<Void>() {
            public void onSuccess(Void result) {
                if (item.isLocked()) {
                    refreshSelection();
                    navigator.showBatchedSelection(selected);
                } else {
                    navigator.hideProgress();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                navigator.hideProgress();
                presenter.getLoginPresenter().handleError(error, false);
            }
        });
    }

    public void onBackPressed() {
        // Back press submits the controller's selection rather than closing the screen directly.
        session.submitSelection();
    }

    public void onSaved(SelectOption returnCode) {
        session.setSelectedItem(returnCode);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClear() {

    }

    @Override
    public void hideLoading() {
        navigator.hideProgress();
    }

    @Override
    public void onListLoaded(List items) {
        navigator.showBatchedSelection(items);
    }

    public void onResume() {
        // dirty is set by any expand, dismiss or refresh. Without such edits the screen closes;
        // otherwise the view gets the confirmed flag and the selection.
        if (dirty) {
            navigator.showConfirmed(confirmed, selected);
        } else {
            presenter.getView().close();
        }
    }

    public void start(String search, String userId, String token, String id, String login, String role,
                      Dimensions dimensions, AuthFlow view, List selectedItems, EntryMode rules,
                      InterconsultationView navigator) {
        // navigator, view and rules are stored before the load starts, because the booking
        // callback and later item events use them.
        this.id = id;
        this.navigator = navigator;
        this.presenter = view;
        this.rules = rules;
        navigator.applyColors(dimensions.getWidth(), dimensions.getHeight());
        loadInitialData(search, userId, token, id, login, role, selectedItems);
    }

    @Override
    public List getChildren(TreatmentItem item) {
        List items;
        // On a DataSourceException the trace is printed and a two-element list of Boolean.FALSE is
        // returned instead of children.
        try {
            items = dataSource.loadChildren(item);
        } catch (DataSourceException e) {
            e.printStackTrace();
            items = Arrays.asList(Boolean.FALSE, Boolean.FALSE);
        }
        return items;
    }

    @Override
    public void onItemOpened(TreatmentItem item) {

    }

    @Override
    public void onItemExpanded(TreatmentItem item) {
        // Marked dirty before the removal. Progress is hidden on success and on error.
        dirty = true;
        // The callback hides progress on both outcomes, and errors also go to the login presenter.
        saveUseCase.remove(item, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                navigator.hideProgress();
            }

            @Override
            public void onError(ErrorInfo error) {
                navigator.hideProgress();
                presenter.getLoginPresenter().handleError(error, false);
            }
        });
    }

    @Override
    public void onItemDismissed(TreatmentItem item) {
        // The cases are checked in order. If the item is blocked by the place while the controller
        // holds at least two items, or it is the default at index size, the item is removed and
        // showSaved receives isDefault. Otherwise a synced item under AI rules is only selected in
        // the controller. Otherwise a blocked item becomes locked only when the controller is
        // empty, which also sets confirmed, and is then opened. For example, size 0 gives locked
        // true and confirmed true, while size 1 gives locked false.
        dirty = true;
        int size = session.countItems();
        boolean isDefault = session.isDefaultAtIndex(item, size);
        if ((item.isBlockedBy(category) && size >= 2)
                || isDefault) {
            onItemExpanded(item);
            navigator.showSaved(isDefault);
        } else {
            if (item.isSynced() && rules.isArtificialIntelligence()) {
                session.selectItem(item);
            } else {
                if (item.isBlockedBy(category)) {
                    item.setLocked(size == 0);
                    if (size == 0) {
                        confirmed = true;
                    }
                }
                openItem(item);
            }
        }
    }

    @Override
    public void onRefresh() {
        dirty = true;
        // Clears confirmed, then removes whatever list ItemListLoader returns from the controller.
        // Progress is hidden on both outcomes.
        confirmed = false;
        cache.load(new ItemListLoader.ItemListCallback() {
            @Override
            public void onItemsLoaded(List list) {
                session.removeItems(list);
                navigator.hideProgress();
            }

            @Override
            public void onError(ErrorInfo error) {
                navigator.hideProgress();
                presenter.getLoginPresenter().handleError(error, false);
            }
        });
    }

    @Override
    public Worker getRole() {
        return type;
    }

    public void refreshSelection() {
        // Drops entries matching RequiredItemPredicate, then refills from the controller only when
        // it reports at least one item. It throws if called before the booking load sets selected.
        selected.removeIf(new RequiredItemPredicate());
        int selectedCount = session.countItems();
        if (selectedCount > 0) {
            loadSelectedItems();
        }
    }

    public PatientSummary getSearch() {
        return search;
    }

    public List getSelected() {
        return selected;
    }
}
