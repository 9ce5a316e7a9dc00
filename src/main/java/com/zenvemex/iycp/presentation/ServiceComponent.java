package com.zenvemex.iycp.presentation;

import app.notification.NotificationChannelCreator;
import app.notification.NotificationListenerCallback;
import app.notification.NotificationPublisher;
import com.zenvemex.iycp.presentation.notification.NotificationListenerInjector;
import com.zenvemex.iycp.presentation.notification.NotificationListenerService;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Written by hand in place of the generated service component: injects the services.
 */
final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
        NotificationListenerCallback {

    private final PresentationComponent appComponent;

    ServiceComponent(PresentationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void onListenerReady(NotificationListenerService instance) {
        NotificationListenerInjector.setTokenHandler(instance, appComponent.notificationSyncTrigger());
        NotificationListenerInjector.setChannelRegistry(instance, new NotificationChannelCreator(appComponent.context(), appComponent.androidEnvironment()));
        NotificationListenerInjector.setNotificationDispatcher(instance, new NotificationPublisher(appComponent.context(), appComponent.androidEnvironment()));
    }
}
