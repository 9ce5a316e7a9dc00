/*
 * Static setters that fill NotificationsFragment's five package-private dependency fields. Each
 * one assigns a single field on the given instance without checks. presenter, resources and
 * emptyState must be set before onCreateView, which uses them immediately. navigator is needed
 * once openNotification is called.
 */
package com.zenvemex.iycp.presentation.notification;

import app.android.AndroidEnvironment;
import app.events.SyncCallbacks;
import app.notification.NotificationDispatcher;
import app.ui3.ToolbarController;

public abstract class NotificationsFragmentInjector {

    public static void setAllergyStore(NotificationsFragment instance,
                                       SyncCallbacks allergyStore) {
        instance.allergyStore = allergyStore;
    }

    public static void setNavigator(NotificationsFragment instance, NotificationDispatcher navigator) {
        instance.navigator = navigator;
    }

    public static void setPresenter(NotificationsFragment instance,
                                    NotificationController presenter) {
        instance.presenter = presenter;
    }

    public static void setResources(NotificationsFragment instance,
                                    AndroidEnvironment resources) {
        instance.resources = resources;
    }

    public static void setEmptyState(NotificationsFragment instance,
                                     ToolbarController emptyState) {
        instance.emptyState = emptyState;
    }
}
