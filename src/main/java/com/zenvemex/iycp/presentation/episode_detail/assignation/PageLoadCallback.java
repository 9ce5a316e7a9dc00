/*
 * Callback for pages after the first. On success it appends the doctors to the shown list and
 * hides the paging spinner. On failure it hides the spinner and sends the error to the login
 * presenter.
 */
package com.zenvemex.iycp.presentation.episode_detail.assignation;

import java.util.List;

import app.loader3.ListLoader;

import app.model3.GroupedItem;
import app.model3.ErrorInfo;

class PageLoadCallback implements ListLoader.ListCallback
{

    final AssignPresenter presenter;

    PageLoadCallback(AssignPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onListLoaded(List items)
    {
        // Appending needs an adapter from a previous full search, otherwise the activity drops
        // these items.
        presenter.view.appendDoctors(items);
        presenter.view.hideLoadingMore();
    }

    @Override
    public void onError(ErrorInfo error)
    {
        presenter.view.hideLoadingMore();
        presenter.authFlow.getLoginPresenter().handleError(error, false);
    }
}
