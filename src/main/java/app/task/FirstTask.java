package app.task;

import java.util.List;

import app.model3.FormField;
import app.repository.ClinicalDataSync;
import app.util2.TaskExecutor;

/**
 * Confirms the patients' absence from the given rehabilitation passes.
 */
public class FirstTask extends UpdateTask {

    public FirstTask(ClinicalDataSync repository, TaskExecutor executor) {
        super(repository, executor);
    }

    @Override
    void apply(FormField field, List passes) {
        repository.delete(field, passes);
    }
}
