package app.usecase;

import fa.d_2;
import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

public abstract class ItemListByDateLoaderFactory implements d_2 {

    /**
     * Builds a new loader on each call. Nothing is shared.
     */
    public static ItemListByDateLoader create(ClinicalDataRepository repository, TaskExecutor store) {
        return new ItemListByDateLoader(repository, store);
    }

}
