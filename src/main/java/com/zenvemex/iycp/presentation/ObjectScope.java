package com.zenvemex.iycp.presentation;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Holds the objects a component has made, one of each type, for as long as the component lives.
 */
abstract class ObjectScope {

    private final Map<Class<?>, Object> instances = new HashMap<>();

    /**
     * Returns the one instance of key, creating it on first use.
     */
    synchronized <T> T single(Class<T> key, Supplier<T> create) {
        Object instance = instances.get(key);
        if (instance == null) {
            instance = create.get();
            instances.put(key, instance);
        }
        return key.cast(instance);
    }
}
