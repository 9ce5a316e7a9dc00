/*
 * Handles the result of the first-page load. On success it stores the next-page token and the list
 * in the controller and shows them. On error it shows a new empty list. Both paths hide the
 * progress indicator.
 */
package com.zenvemex.iycp.presentation.notification;

import app.data.DataLoader;
import app.model3.FormField;
import app.model3.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

class InitialLoadCallback implements DataLoader.LoadCallback {

    final NotificationController controller;

    InitialLoadCallback(NotificationController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(ErrorInfo errorResponse) {
        controller.view.showNotifications(new ArrayList());
        controller.view.hideProgress();
    }

    @Override
    public void onLoaded(FormField nextToken, List list1) {
        // The list is kept by reference, so later appends and removals through the controller
        // change this same object.
        controller.paginationCursor = nextToken;
        controller.notifications = list1;
        controller.view.showNotifications(list1);
        controller.view.hideProgress();
    }
}
