/*
 * Static setters that fill NotificationListenerService's three package-private dependency fields.
 * Each one assigns a single field on the given instance with no checks. They must run before a
 * message or token arrives, because those callbacks use the fields at once.
 */
package com.zenvemex.iycp.presentation.notification;

import app.notification.NotificationChannelCreator;
import app.notification.NotificationPublisher;
import app.notification.SyncTrigger;

public abstract class NotificationListenerInjector {

    public static void setTokenHandler(NotificationListenerService instance,
                                       SyncTrigger tokenHandler) {
        instance.tokenHandler = tokenHandler;
    }

    public static void setChannelRegistry(NotificationListenerService instance,
                                          NotificationChannelCreator channelRegistry) {
        instance.channelRegistry = channelRegistry;
    }

    public static void setNotificationDispatcher(NotificationListenerService instance,
                                                 NotificationPublisher notificationDispatcher) {
        instance.notificationDispatcher = notificationDispatcher;
    }
}
