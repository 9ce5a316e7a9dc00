package app.ui;

import app.notification.NotificationListenerCallback;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * GeneratedComponent here is the same interface BaseViewModel implements.
 */
public abstract class BaseDialog implements NotificationListenerCallback, ServiceComponent, GeneratedComponent {
}
