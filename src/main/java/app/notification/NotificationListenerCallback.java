/*
 * Hands over a NotificationListenerService instance once it is ready.
 */
package app.notification;

import com.zenvemex.iycp.presentation.notification.NotificationListenerService;

public interface NotificationListenerCallback {
    void onListenerReady(NotificationListenerService listener);
}
