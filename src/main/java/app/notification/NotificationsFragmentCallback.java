package app.notification;

import com.zenvemex.iycp.presentation.notification.NotificationsFragment;

/**
 * Hands over a NotificationsFragment once it is available.
 */
public interface NotificationsFragmentCallback {
    void onFragmentReady(NotificationsFragment fragment);
}
