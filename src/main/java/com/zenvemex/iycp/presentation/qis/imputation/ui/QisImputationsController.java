/*
 * Drives a two-step choice for the Item in session: first an Image2 matching the item's provider
 * and article, then a PersonInfo tied to that image. Each pick is written straight into session.
 * startSearch shows progress and queries the account service. One result is applied at once, while
 * other counts go to a radio dialog preselected with the session's current image. Applying an
 * image loads persons from the cache service, and those are offered in a second dialog preselected
 * with the current person. Choosing a person, or getting none back, ends with callback.onDone.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import android.content.Context;

import app.usecase.ResultCallback;
import app.cart2.CartPresenter;
import kit.datasource.ProviderArticleQuery;
import app.dialog2.RadioItemDialog;
import app.dialog2.RadioOptionDialog;
import app.model.Image2;
import app.model.Item;
import app.model.PersonInfo;
import app.util2.CollectionUtils;
import app.model3.ErrorInfo;
import app.util3.ValueUtils;

import java.util.Optional;

import java.util.List;

public class QisImputationsController {

    private final CartPresenter repository;
    /**
     * Shared, mutable state: every choice is written into this Item that the constructor received,
     * not into a copy.
     */
    private final Item session;
    private final Context context;
    private final DoneCallback callback;

    public QisImputationsController(CartPresenter repository, Item session, Context context, DoneCallback callback) {
        this.repository = repository;
        this.session = session;
        this.context = context;
        this.callback = callback;
    }

    private void applyEpisode(PersonInfo selection) {
        // A null choice leaves the session as it is and skips onDone.
        if (selection != null) {
            session.setPersonId(selection.getId());
            session.setPersonName(selection.getName());
            callback.onDone();
        }
    }

    private void applySelection(Image2 selection) {
        // Only a real choice moves on. The image id and name are stored before the person lookup
        // for that image starts.
        if (selection != null) {
            session.setImageId(selection.getId());
            session.setImageName(selection.getName());
            loadItemsFor(selection);
        }
    }

    private void loadItemsFor(Image2 selection) {
        // Persons are fetched by the image's id, and on success the list is cast and passed to
        // onItemsLoaded.
        repository.getCacheService().load(selection.getId(), new ResultCallback() {
            public void handleLoaded(List<PersonInfo> items) {
                onItemsLoaded(items);
            }

            @Override
            public void onSuccess(Object result) {
                handleLoaded((List<PersonInfo>) result);
            }

            // Errors are swallowed here: no dialog is shown and onDone is not called.
            @Override
            public void onError(ErrorInfo error) {
            }
        });
    }

    public void startSearch() {
        repository.showProgress();
        // Built from the session's current image so that the choice dialog can show it as
        // preselected. It is not part of the query.
        Image2 selection = new Image2();
        selection.setId(session.getImageId());
        selection.setName(session.getImageName());
        repository.getAccountService().load(new ProviderArticleQuery(session.getProviderId(), session.getArticleId()), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((List) result);
            }

            public void handleResult(List results) {
                repository.hideProgress();
                showItemChoices(ValueUtils.mapAndFilterNonNull(results), selection);
            }

            @Override
            public void onError(ErrorInfo error) {
                // On failure only the progress indicator is hidden, with no dialog and no onDone.
                repository.hideProgress();
            }
        });
    }

    public void onItemsLoaded(List items) {
        // Null and empty lists both finish the flow without a dialog, leaving the person fields as
        // they were.
        if (items == null) {
            callback.onDone();
            return;
        }
        if(CollectionUtils.isEmptyList(items)) {
            callback.onDone();
            return;
        }

        PersonInfo selection = new PersonInfo();
        // A session without a person id yields 0 here, so the dialog's preselection has id 0
        // rather than a null id.
        selection.setId(Optional.ofNullable(session.getPersonId()).orElse(0));
        selection.setName(session.getPersonName());
        new RadioItemDialog(context, items, choice -> applyEpisode((PersonInfo) choice), selection);
    }

    private void showItemChoices(List items, Image2 selection) {
        // A single choice is applied directly, several are offered in a dialog.
        if (items != null && items.size() == 1) {
            // Exactly one result is stored without asking, and its persons are loaded at once. For
            // example, one matching image means the user only sees the person dialog.
            session.setImageName(((Image2) items.get(0)).getName());
            session.setImageId(((Image2) items.get(0)).getId());
            loadItemsFor((Image2) items.get(0));
        } else {
            // Every count other than exactly one reaches this branch, including zero, so an empty
            // result also opens the dialog.
            new RadioOptionDialog(context, items, choice -> applySelection((Image2) choice), selection);
        }
    }

    /**
     * Completion hook. applyEpisode calls it after a person is chosen, and onItemsLoaded calls it
     * when there are no persons to choose.
     */
    public interface DoneCallback {
        void onDone();
    }
}
