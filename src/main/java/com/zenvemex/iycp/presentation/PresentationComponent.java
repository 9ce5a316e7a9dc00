package com.zenvemex.iycp.presentation;

import android.app.Service;
import android.content.Context;

import app.context.ContextModule;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The application's component, written by hand in place of the generated one. It creates each
 * app-wide object once, through the factories, modules and injectors, and builds the retained and
 * service components that the component managers ask for.
 */
final class PresentationComponent implements Y9.a_2.a_3, ca.b_2.b_3, ca.h_2.a_2, ea.a_2 {

    private final ContextModule contextModule;

    private final Map<Class<?>, Object> singletons = new HashMap<>();

    private PresentationComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {

        private ContextModule contextModule;

        Builder contextModule(ContextModule contextModule) {
            this.contextModule = contextModule;
            return this;
        }

        PresentationComponent build() {
            return new PresentationComponent(contextModule);
        }
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public Object retainedComponent() {
        return new RetainedComponent(this);
    }

    @Override
    public Object serviceComponent(Service service) {
        return new ServiceComponent(this);
    }

    Context context() {
        return contextModule.provideContext();
    }

    /**
     * Returns the one instance of key, creating it on first use.
     */
    private synchronized <T> T single(Class<T> key, Supplier<T> create) {
        Object instance = singletons.get(key);
        if (instance == null) {
            instance = create.get();
            singletons.put(key, instance);
        }
        return key.cast(instance);
    }
}
