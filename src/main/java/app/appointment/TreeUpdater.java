/*
 * Reloads one branch of a treatment tree with a new value on a background task and merges the
 * stored items back into the caller's list. TreeUpdateTask writes the value onto every MedicalNode
 * in the fetched branch and stores the node. It then hands the merged list to onSuccess.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.repository.PetitionListRepository;

public class TreeUpdater {
    private final PetitionListRepository repository;
    private final app.util2.TaskExecutor taskRunner;

    public TreeUpdater(PetitionListRepository repository, app.util2.TaskExecutor taskRunner) {
        this.repository = repository;
        this.taskRunner = taskRunner;
    }

    public void updateTree(app.model3.Admission admission, List workerItems, app.model3.TreatmentItem item, String value, app.usecase.ResultCallback callback) {
        taskRunner.execute(new TreeUpdateTask(admission, workerItems, item, value, callback));
    }

    private class TreeUpdateTask implements app.util2.TaskExecutor.Task {
        private final app.model3.Admission admission;
        private final List target;
        private final app.model3.TreatmentItem node;
        private final String value;
        private final app.usecase.ResultCallback callback;
        private List fetched;

        public TreeUpdateTask(app.model3.Admission admission, List workerItems, app.model3.TreatmentItem item, String value, app.usecase.ResultCallback callback) {
            this.admission = admission;
            this.target = workerItems;
            this.node = item;
            this.value = value;
            this.callback = callback;
        }

        /**
         * Depth-first recursive walk. Items that are not MedicalNode are left unchanged, but their
         * children are still visited.
         */
        private void propagateValue(List items) {
            for (app.model3.TreatmentItem item : (List<app.model3.TreatmentItem>) items) {
                if (item instanceof app.model3.MedicalNode) {
                    ((app.model3.MedicalNode) item).setNote(value);
                }
                if (!app.util2.CollectionUtils.isEmptyList(item.getChildren())) {
                    propagateValue(item.getChildren());
                }
            }
        }

        @Override
        public void getTitle() {
            callback.onSuccess(fetched);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The fetched branch feeds the value walk and removeList, and is replaced by the
            // merged list at the end of this method.
            fetched = repository.loadBranch(admission, node.getId(), value);
            propagateValue(fetched);
            repository.storeItem(node);
            repository.removeList(fetched);
            // Replace the updated node in the target list with the stored items
            List list = repository.getItems(null);
            // Worked example: target A, N, B and stored list A, C give target A, B and list C, so
            // target becomes A, B, C. Items already in target are not duplicated.
            target.remove(node);
            list.removeAll(target);
            target.addAll(list);
            // The callback receives the caller's own workerItems list, changed in place, not the
            // fetched branch.
            fetched = target;
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }
}
