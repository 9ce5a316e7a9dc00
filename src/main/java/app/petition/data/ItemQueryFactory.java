package app.petition.data;

import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

import fa.d_2;

public abstract class ItemQueryFactory implements d_2 {
    /**
     * Public way to build an ItemQueryService, whose constructor is package-private.
     */
    public static ItemQueryService create(ClinicalDataRepository dataSource, TaskExecutor executor) {
        return new ItemQueryService(dataSource, executor);
    }
}
