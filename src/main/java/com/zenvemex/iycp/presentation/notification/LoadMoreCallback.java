/*
 * Handles a later-page load by appending the page to the controller's list and to the view. On
 * error it only hides progress and leaves the list as it was.
 */
package com.zenvemex.iycp.presentation.notification;

import app.data.DataLoader;
import app.model3.FormField;
import app.model3.ErrorInfo;

import java.util.List;

class LoadMoreCallback implements DataLoader.LoadCallback {

    final NotificationController controller;

    LoadMoreCallback(NotificationController controller) {
        this.controller = controller;
    }


    @Override
    public void onError(ErrorInfo errorResponse) {
        controller.view.hideProgress();
    }

    @Override
    public void onLoaded(FormField nextToken, List list) {
        // This page's nextToken is not stored, so paginationCursor keeps the value set by the
        // first-page load.
        controller.notifications.addAll(list);
        controller.view.appendNotifications(list);
        controller.view.hideProgress();
    }
}
