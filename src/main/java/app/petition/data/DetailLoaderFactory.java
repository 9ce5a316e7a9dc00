package app.petition.data;

import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

import fa.d_2;

public abstract class DetailLoaderFactory implements d_2 {

    /**
     * Public way to build a DetailLoader, whose constructor is package-private.
     */
    public static DetailLoader create(TaskExecutor executor, ClinicalDataRepository dataSource) {
        return new DetailLoader(executor, dataSource);
    }
}
