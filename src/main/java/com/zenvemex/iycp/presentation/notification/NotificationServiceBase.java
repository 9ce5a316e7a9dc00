/*
 * Injects NotificationListenerService when the service is created. onCreate runs inject before
 * super.onCreate. inject lazily builds a ServiceComponentManager, casts its component to
 * NotificationListenerCallback and calls onListenerReady once. Any subclass other than
 * NotificationListenerService would fail the cast in inject.
 */
package com.zenvemex.iycp.presentation.notification;

import app.notification.NotificationListenerCallback;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;

abstract class NotificationServiceBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

    /**
     * The volatile field, componentLock and the two null checks make concurrent callers share one
     * manager.
     */
    private volatile ServiceComponentManager componentHolder;

    private final Object componentLock = new Object();

    /**
     * Makes onListenerReady run at most once per service instance.
     */
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Dependencies are set before the superclass's onCreate runs.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            NotificationListenerCallback generatedComponent =
                    (NotificationListenerCallback) generatedComponent();
            NotificationListenerService unsafeService = (NotificationListenerService) this;
            NotificationListenerService service = unsafeService;
            generatedComponent.onListenerReady(
                    UnsafeCasts.unsafeCast(service));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
