// Stand-in for Hilt's ServiceComponentManager (Hilt is not served): builds the service's
// component from the component that the application hands on.
package dagger.hilt.android.internal.managers;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

public class ServiceComponentManager implements GeneratedComponentManager<Object> {
    private final Service service;
    private Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            component = ((ca.h_2.a_2) Components.of(service.getApplication())).serviceComponent(service);
        }
        return component;
    }
}
