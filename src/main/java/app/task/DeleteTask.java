package app.task;

import java.util.List;

import app.model3.FormField;
import app.model3.RehabilitationPass;
import app.repository.ClinicalDataSync;
import app.util2.TaskExecutor;

/**
 * Withdraws the confirmation of the given rehabilitation passes; the first pass's confirmation tells
 * whether attendance or absence is withdrawn.
 */
public class DeleteTask extends UpdateTask {

    public DeleteTask(ClinicalDataSync repository, TaskExecutor executor) {
        super(repository, executor);
    }

    @Override
    void apply(FormField field, List passes) {
        if (passes.isEmpty()) {
            return;
        }
        if (((RehabilitationPass) passes.get(0)).getConfirmed() == Boolean.TRUE) {
            repository.update(field, passes);
        } else {
            repository.insert(field, passes);
        }
    }
}
