/*
 * Static setters that assign each RequestBuilder field directly, each overwriting any earlier
 * value. A RequestBuilder needs all four set before buildRequest runs.
 */
package app.appointment;

import app.repository.CachedClinicalRepository;

public abstract class RequestBuilderInjector {
    public static void injectRepository(RequestBuilder instance, app.usecase.CaseLookup repository) {
        instance.repository = repository;
    }

    public static void injectService(RequestBuilder instance, CachedClinicalRepository service) {
        instance.service = service;
    }

    public static void injectHelper(RequestBuilder instance, app.events.ResourceProvider helper) {
        instance.helper = helper;
    }

    public static void injectExecutor(RequestBuilder instance, app.util2.TaskExecutor executor) {
        instance.executor = executor;
    }
}
