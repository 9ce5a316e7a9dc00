/*
 * Drives an allergy detail form: it looks up allergy lists for a record by name, binds an
 * Assignment into AllergiesView and saves changes through DocumentUpdater behind a PIN check.
 * setView, setRecord, setDetailsType and setProfile must run before showForm or submitDetails,
 * which read these fields without checks. Typing goes through startNewDetails, which delays the
 * lookup by 500 ms on a Handler, and the result returns through ListCallback to onAllergiesLoaded.
 * submitDetails starts the update, the updater calls back into saveDetails, and the PIN
 * controller's onAccept finally runs updateAsync.
 */
package com.zenvemex.iycp.presentation.allergies;

import android.os.Handler;

import app.login.ActionCallback;
import app.login.BaseView;
import app.login.PageNavigator;
import app.login.ProgressView;
import app.model3.Encounter;
import app.model3.Assignment;
import app.model3.Booking;
import app.model3.CountedItem;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.events.ResourceProvider;
import app.pin.PinFlowController;
import app.sync3.DocumentUpdater;
import app.sync3.PageLoader;
import app.ui.LabelResolver;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

public class AllergiesPresenter {

    private final DocumentUpdater saver;
    private final ResourceProvider resources;
    private final Handler handler;
    private final PageNavigator uiController;
    private final PinFlowController scheduler;
    private Booking record;
    private AllergiesView view;
    private FormField profile;
    private Encounter detailsType;
    private Assignment details;
    private Runnable completionListener;

    private Runnable refreshTask;
    private String name;
    private List allergies;
    private boolean isNew;
    private final PageLoader repository;

    AllergiesPresenter(PageLoader repository, DocumentUpdater saver, ResourceProvider resources, PinFlowController scheduler, ProgressView uiController) {

        this.repository = repository;
        this.saver = saver;
        this.resources = resources;
        this.scheduler = scheduler;
        // The no-argument Handler binds to the Looper of the constructing thread, so the presenter
        // must be built on a thread that has one, and delayed lookups run there.
        handler = new Handler();
        this.uiController = uiController;
    }

    final void onAllergiesLoaded(List list) {

        // Errors also arrive here, as a null list from ListCallback, and go through the same empty
        // check.
        view.hideLoading();
        if (CollectionUtils.isEmptyList(list))
            view.showEmptyState();
        else
            view.showAllergyList(list);
    }

    private void bindDetails(Assignment details, AllergiesView view) {

        // Owner name and code are shown only when an owner exists, while code and active flag are
        // shown whenever details is set.
        if (details != null) {

            if (details.getOwner() != null) {
                view.showNotes(details.getOwner().getName());
                view.showSubtitle(details.getOwner().getCode());
            }

            view.showCategory(details.getCode());
            view.setActiveFlag(details.isActive());
        }
    }

    @SuppressWarnings("CodeBlock2Expr")
    private Runnable getRefreshTask() {

        // The task is cached so that removeCallbacks can find the exact Runnable that was posted.
        if (refreshTask == null) {
            refreshTask = () -> {
                fetchDetails();
            };
        }

        return refreshTask;
    }

    private void ensureDetails() {

        if (details == null)
            details = new Assignment();
    }

    private void fetchDetails() {
        repository.loadItems(this.record.getKey2(), this.name, new ListCallback(this));
    }

    // Restarts the 500 ms delay before the lookup, so fast typing triggers only one request
    private void scheduleRefresh() {

        handler.removeCallbacks(getRefreshTask());

        // Dropping the cache makes getRefreshTask build a new Runnable, and that one is what later
        // cancellations look for.
        refreshTask = null;
        handler.postDelayed(getRefreshTask(), 500L);
    }

    private void validateDetails() {

        // Runs in showForm before ensureDetails, so null details still report invalid input; an
        // owner with a non-empty description also reports it.
        if (details == null
                || (details.getOwner() != null && !StringUtils.isEmpty(details.getOwner().getDescription())))
            view.showInvalidInput();
    }

    void setActive(boolean active) {
        // Like setNotes, setDescription and startNewDetails, this needs non-null details, as
        // showForm or setDetails leave them.
        details.setActive(active);
    }

    void applySaveResult(CountedItem counted) {

        // The chosen item becomes the owner and the pending lookup is cancelled, so a late result
        // cannot refill the list after it is cleared below.
        details.setOwner(counted);

        handler.removeCallbacks(getRefreshTask());

        view.hideLoading();
        view.clearForm();
        view.showTitle(counted.getCode());
        view.showAllergyList(new ArrayList());
    }

    void hideProgress() {
        view.dismissDialog();
    }

    // Runs the update once the PIN check has been passed
    private void saveDetails(final Booking record, final Encounter detailsType, final Assignment details, final DocumentUpdater.UpdateCallback callback) {

        // The saving state is cleared either in onAccept or in onRetry.
        view.showSaving();

        scheduler.setListener(new ActionCallback() {
            @Override
            public void onAccept() {

                view.hideSaving();
                saver.updateAsync(record, detailsType, details, callback);
            }

            @Override
            public void onRetry() {
                view.hideSaving();
            }

            @Override
            public void showProgress() {
                uiController.showProgress();
            }

            @Override
            public void hideProgress() {
                uiController.hideProgress();
            }
        });

        // The listener is set before this request because the PIN flow answers through it; profile
        // must already be set.
        scheduler.requestPinCheck(profile.getDescription());
    }

    void submitDetails() {

        // The updater calls onUpdate when a write is needed, which sends it through the PIN check
        // in saveDetails.
        saver.update(record, detailsType, this.details, this.allergies, new DocumentUpdater.UpdateCallback() {

            private void showSavedMessage() {

                // For example, a presenter given null details in setDetails has isNew true and
                // shows event_saved, while one given an existing Assignment shows event_unsaved.
                int text = R.string.event_unsaved;
                if (isNew)
                    text = R.string.event_saved;

                String message = resources.getString(text);
                uiController.showMessage(message);
            }

            @Override
            public void onUpdate(Booking record, Encounter appointment, Assignment details, DocumentUpdater.UpdateCallback callback) {
                saveDetails(record, appointment, details, callback);
            }

            @Override
            public void onBegin() {
                uiController.showProgress();
            }

            @Override
            public void onSkip() {
                uiController.hideProgress();
            }

            @Override
            public void onSuccess() {

                view.dismissDialog();
                showSavedMessage();

                // Nothing runs here when no listener was set.
                if (completionListener != null)
                    completionListener.run();
            }

            @Override
            public void onError(ErrorInfo message) {
                uiController.getLoginPresenter().showError(message, resources.getString(R.string.home_failed_message), false);
            }

            @Override
            public void onError(int messageId) {
                uiController.showErrorMessage(resources.getString(messageId), false);
            }
        });
    }

    void setCompletionListener(Runnable completionListener) {
        this.completionListener = completionListener;
    }

    void startNewDetails(String name) {

        this.name = name;

        // Clearing the owner makes the new name start without a chosen item until applySaveResult
        // sets one.
        details.setOwner(null);

        view.clearErrors();
        view.showTitle("");
        view.resetFields();

        scheduleRefresh();
    }

    void showForm() {

        validateDetails();

        ensureDetails();

        bindDetails(details, view);

        LabelResolver resolver = new LabelResolver(resources);
        // The label resolved from the record and details type becomes the first color argument,
        // with -1 as the second.
        view.applyColors(resolver.resolveLabel(record, detailsType), -1);
    }

    void setAllergies(List allergies) {
        this.allergies = allergies;
    }

    void setDetails(Assignment details) {

        this.details = details;

        // Remembers whether the form began without details, because ensureDetails later replaces
        // null with a new Assignment.
        this.isNew = details == null ;
    }

    void setDetailsType(Encounter detailsType) {
        this.detailsType = detailsType;
    }

    void setProfile(FormField profile) {
        this.profile = profile;
    }

    void setRecord(Booking record) {
        this.record = record;
    }

    void setView(AllergiesView view) {
        this.view = view;
    }

    void setNotes(String notes) {

        // Without an owner the notes are dropped.
        if (details.getOwner() != null)
            details.getOwner().setCode(notes);
    }

    void setDescription(String trim) {
        details.setDescription(trim);
    }

    /**
     * Callbacks the presenter uses to update the form, set through setView before any call that
     * touches the view.
     */
    public interface AllergiesView extends BaseView {

        void clearForm();

        void hideLoading();

        void clearErrors();

        void resetFields();

        void dismissDialog();

        void showEmptyState();

        void showInvalidInput();

        void hideSaving();

        void setActiveFlag(boolean flag);

        void showSaving();

        void showSubtitle(String text);

        void showAllergyList(List items);

        void showCategory(String code);

        void showNotes(String code);

        void showTitle(String code);

    }
}
