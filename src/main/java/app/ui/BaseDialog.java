package app.ui;

import app.notification.NotificationListenerCallback;

import app.checks.a_2;

/**
 * a_2 here is the imported app.checks.a_2, the same one BaseViewModel implements.
 */
public abstract class BaseDialog implements NotificationListenerCallback, X9.d_2, a_2 {
}
