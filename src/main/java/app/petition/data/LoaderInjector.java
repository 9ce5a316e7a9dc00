/*
 * Static setters fill the package-private collaborator fields of a CachedListLoader that
 * CachedLoaderFactory created empty. All four are needed: load uses the executor, the task uses
 * the cache, repository and local database, and cancel uses the cache and executor.
 */
package app.petition.data;

import app.util2.TaskExecutor;

import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.form.FormDataCache;

public abstract class LoaderInjector {

    /**
     * Añadir caché
     */
    public static void setCache(CachedListLoader loader, FormDataCache cache) {
        loader.cache = cache;
    }

    /**
     * Añadir modelo de datos
     */
    public static void setRepository(CachedListLoader loader, ClinicalDataRepository repository) {
        loader.repository = repository;
    }

    /**
     * Añadir base de datos local
     */
    public static void setLocalDb(CachedListLoader loader, ScribeDataRepository repository) {
        loader.localDb = repository;
    }

    /**
     * Añadir gestor de tareas asíncronas
     */
    public static void setExecutor(CachedListLoader loader, TaskExecutor executor) {
        loader.executor = executor;
    }
}
