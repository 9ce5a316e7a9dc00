package app.usecase;

import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

public abstract class DataLoaderFactory implements fa.d_2 {
    public static DataLoader create(ClinicalDataRepository repo, TaskExecutor executor) {
        return new DataLoader(repo, executor);
    }
}
