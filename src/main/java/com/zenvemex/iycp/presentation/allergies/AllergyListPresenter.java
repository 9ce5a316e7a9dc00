package com.zenvemex.iycp.presentation.allergies;

import android.content.Context;

import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Assignment;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.SelectableItem;
import app.model3.ErrorInfo;
import app.pin.PinFlowController;
import app.sync3.DocumentSaver;
import app.sync3.ItemLoader;
import app.sync3.ListLoader;
import app.sync3.SearchService;
import app.ui.LabelResolver;
import app.usecase.ResultCallback;

import com.zenvemex.iycp.R;

import java.util.List;

/**
 * Loads the record for the intent parameters and keeps the allergy list. Handles swipe selection
 * and long-click requests for that list.
 */
public class AllergyListPresenter {

    private final PinFlowController scheduler;
    private final SearchService loader;
    private final DocumentSaver selector;
    private final ItemLoader remover;
    private final ListLoader fetcher;
    final ResourceProvider resources;
    final AuthFlow dispatcher;
    final PresenterView view;

    private String firstParam;
    private String secondParam;
    private String thirdParam;
    private String fourthParam;
    FormField profile;
    Booking record;
    Encounter detailsType;
    List allergies;

    public AllergyListPresenter(Context context, AuthFlow dispatcher, SearchService loader, DocumentSaver selector, ItemLoader remover, ListLoader fetcher, ResourceProvider resources, PinFlowController scheduler) {

        this.loader = loader;
        this.selector = selector;
        this.remover = remover;
        this.fetcher = fetcher;
        this.scheduler = scheduler;
        this.resources = resources;
        this.dispatcher = dispatcher;
        // The context must be the activity implementing PresenterView, otherwise this cast throws
        // ClassCastException.
        this.view = (PresenterView) context;
    }

    void openDetails() {
        // Details are passed as null here. Only DetailsCallback passes a loaded Assignment.
        view.showDetails(record, detailsType, profile, null, allergies);
    }

    private void deleteAllergy(SelectableItem selectableItem) {

        this.dispatcher.getView().showProgress();
        // Loads the item by id. On success, DetailsCallback opens the details with it.
        remover.load(profile, selectableItem.getId(), new DetailsCallback(this));
    }

    void requestDelete(SelectableItem selectableItem) {
        dispatcher.runAfterLogin(() -> deleteAllergy(selectableItem));
    }

    public Booking getRecord() {
        return record;
    }

    void goBack() {
        dispatcher.getView().navigateBack();
    }

    void fetchAllergies() {

        dispatcher.getView().showProgress();
        // record must be set here. This runs only after the data has loaded.
        fetcher.load(profile, record.getDisplayKey(), new ResultCallback() {
            public void handleAllergies(List allergies) {
                dispatcher.getView().hideProgress();
                showItems(allergies);
            }

            @Override
            public void onError(ErrorInfo message) {
                dispatcher.getLoginPresenter().showError(message, resources.getString(R.string.allergies_list_failed_message), true);
            }

            @Override
            public void onSuccess(Object result) {
                handleAllergies((List) result);
            }
        });
    }

    // Runs the save once the PIN check has been passed
    private void runAction(Booking record, Encounter type, String code, DocumentSaver.SaveCallback callback) {
        // The listener is replaced on every call, so only the latest action runs after the PIN
        // check.
        scheduler.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                selector.saveAsync(record, type, code, callback);
            }

            @Override
            public void onRetry() {
                // allergies still holds the swiped item, since it is removed only on success.
                // Showing the list again brings the row back.
                view.showAllergies(allergies);
            }

            @Override
            public void showProgress() {
                dispatcher.getView().showProgress();
            }

            @Override
            public void hideProgress() {
                dispatcher.getView().hideProgress();
            }
        });

        // profile must be set, so this is reached only after onDataLoaded.
        scheduler.requestPinCheck(profile.getDescription());
    }

    void selectAllergy(SelectableItem selectableItem) {

        // The swiped row is already gone from the adapter, but this list keeps it until onSuccess.
        selector.notifyCallback(record, selectableItem.getId(), new DocumentSaver.SaveCallback() {
            @Override
            public void onResult(Booking record, String code, DocumentSaver.SaveCallback callback) {
                runAction(record, detailsType, code, callback);
            }

            @Override
            public void onSuccess() {
                allergies.remove(selectableItem);
                // Removing the last allergy closes the screen.
                if (allergies.isEmpty())
                    dispatcher.getView().navigateBack();
            }

            @Override
            public void onError(ErrorInfo message) {
                dispatcher.getLoginPresenter().showError(message, resources.getString(R.string.allergies_list_failed_message), false);
                // The unchanged list is shown again, which restores the swiped row.
                view.showAllergies(allergies);
            }

            @Override
            public void onDone() {
                dispatcher.getView().hideProgress();
            }

            @Override
            public void onStart() {
                dispatcher.getView().showProgress();
            }
        });
    }

    void requestSubmit() {
        dispatcher.runAfterLogin(this::submitAllergy);
    }

    void setFourthParam(String fourthParam) {
        this.fourthParam = fourthParam;
    }

    /**
     * The argument order is first, third, second, and the activity calls it that way.
     */
    void setParams(String firstParam, String thirdParam, String secondParam) {
        this.firstParam = firstParam;
        this.thirdParam = thirdParam;
        this.secondParam = secondParam;
    }

    private void showItems(List items) {

        // The view copies the list, so later removals change only this reference.
        this.allergies = items;
        view.showAllergies(items);
    }

    private void submitAllergy() {

        dispatcher.getView().showProgress();
        loader.search(firstParam, thirdParam, secondParam, fourthParam, new SearchResultCallback(this));
    }

    final void onDataLoaded(FormField profile, Booking record, Encounter detailsType, List allergies) {

        this.profile = profile;
        this.record = record;
        this.detailsType = detailsType;
        // Fields are stored before applyColors because the activity's applyColors reads profile, record
        // and detailsType back through the getters.
        this.dispatcher.getView().hideProgress();

        LabelResolver resolver = new LabelResolver(resources);
        view.applyColors(resolver.resolveLabel(record, detailsType), -1);
        showItems(allergies);
    }

    public Encounter getDetailsType() {
        return detailsType;
    }

    public FormField getProfile() {
        return profile;
    }

    public interface PresenterView extends BaseView {

        void showAllergies(List items);

        void showDetails(Booking record, Encounter detailsType, FormField profile, Assignment details, List allergies);

    }

    static class DetailsCallback implements ResultCallback {

        final AllergyListPresenter presenter;

        DetailsCallback(AllergyListPresenter presenter) {
            this.presenter = presenter;
        }

        public void handleDetails(Assignment details) {

            presenter.dispatcher.getView().hideProgress();
            presenter.view.showDetails(presenter.record, presenter.detailsType, presenter.profile, details, presenter.allergies);
        }

        @Override
        public void onError(ErrorInfo message) {
            presenter.dispatcher.getLoginPresenter().showError(message, presenter.resources.getString(R.string.allergies_list_failed_message), false);
        }

        @Override
        public void onSuccess(Object result) {
            handleDetails((Assignment) result);
        }
    }

    static class SearchResultCallback implements SearchService.SearchCallback {

        final AllergyListPresenter presenter;

        SearchResultCallback(AllergyListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResults(FormField profile, Booking record, Encounter detailsType, List results) {
            presenter.onDataLoaded(profile, record, detailsType, results);
        }

        @Override
        public void onError(ErrorInfo message) {
            presenter.dispatcher.getLoginPresenter().showError(message, presenter.resources.getString(R.string.allergies_list_failed_message), true);
        }
    }
}
