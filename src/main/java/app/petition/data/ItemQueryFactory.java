/*
 * Static creation point for ItemQueryService, whose constructor is package-private, so callers
 * outside this package go through here.
 */
package app.petition.data;

import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class ItemQueryFactory implements Factory {
    public static ItemQueryService create(ClinicalDataRepository dataSource, TaskExecutor executor) {
        return new ItemQueryService(dataSource, executor);
    }
}
